// Stand-in for the J2ME (MIDP) layer on Android: an image is a Bitmap decoded from the class
// path or from PNG bytes.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Image {

    final Bitmap bitmap;

    private Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Loads an image by absolute class path name such as "/im3.png". */
    public static Image createImage(String name) throws IOException {
        InputStream in = Image.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("no resource " + name);
        }
        try {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) {
                throw new IOException("cannot decode " + name);
            }
            return new Image(b);
        } finally {
            in.close();
        }
    }

    public static Image createImage(byte[] data, int offset, int length) {
        Bitmap b = BitmapFactory.decodeByteArray(data, offset, length);
        if (b == null) {
            throw new IllegalArgumentException("cannot decode image data");
        }
        return new Image(b);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
