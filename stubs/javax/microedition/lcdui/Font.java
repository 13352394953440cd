// Stand-in for the J2ME (MIDP) layer on Android: a font is a Paint set to the face, style and
// size asked for (small 12px, medium 14px, large 16px), which measures the text.
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

public class Font {

    public static final int FACE_SYSTEM = 0;
    public static final int FACE_MONOSPACE = 32;
    public static final int FACE_PROPORTIONAL = 64;
    public static final int STYLE_PLAIN = 0;
    public static final int SIZE_SMALL = 8;
    public static final int SIZE_MEDIUM = 0;
    public static final int SIZE_LARGE = 16;

    private static final HashMap<Integer, Font> fonts = new HashMap<>();

    /** Measures the text; Graphics copies its typeface and size to draw. */
    final Paint paint = new Paint();

    private Font(int face, int style, int size) {
        Typeface family = face == FACE_MONOSPACE ? Typeface.MONOSPACE
                : face == FACE_PROPORTIONAL ? Typeface.SANS_SERIF : Typeface.DEFAULT;
        // Bold 1 and italic 2 have the same values in J2ME and Android.
        paint.setTypeface(Typeface.create(family, style & 3));
        paint.setTextSize(size == SIZE_SMALL ? 12 : size == SIZE_LARGE ? 16 : 14);
    }

    public static synchronized Font getFont(int face, int style, int size) {
        Integer key = face << 16 | style << 8 | size;
        Font f = fonts.get(key);
        if (f == null) {
            f = new Font(face, style, size);
            fonts.put(key, f);
        }
        return f;
    }

    public int charWidth(char ch) {
        return Math.round(paint.measureText(String.valueOf(ch)));
    }

    public int stringWidth(String str) {
        return Math.round(paint.measureText(str));
    }
}
