// Stand-in for the J2ME (MIDP) layer on Android: draws on an android.graphics.Canvas with
// J2ME meaning (setClip replaces the clip, outlines cover w+1 by h+1, arcs run
// counter-clockwise from 3 o'clock, anchor 0 is TOP|LEFT).
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class Graphics {

    public static final int HCENTER = 1;
    public static final int LEFT = 4;
    public static final int TOP = 16;

    private final android.graphics.Canvas canvas;
    private final Paint paint = new Paint();
    private final RectF rect = new RectF();
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    /** Save count of the unclipped state, restored by each setClip. */
    private int base;

    Graphics(Bitmap target) {
        canvas = new android.graphics.Canvas(target);
        base = canvas.save();
        paint.setColor(0xFF000000);
        paint.setStrokeWidth(1);
    }

    public void setColor(int rgb) {
        paint.setColor(0xFF000000 | rgb);
    }

    public void setColor(int red, int green, int blue) {
        // Components outside 0 to 255 are masked to 8 bits here, while MIDP throws
        // IllegalArgumentException.
        setColor((red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF));
    }

    public void setFont(Font f) {
        font = f;
    }

    public void setClip(int x, int y, int w, int h) {
        canvas.restoreToCount(base);
        base = canvas.save();
        canvas.clipRect(x, y, x + Math.max(w, 0), y + Math.max(h, 0));
    }

    public void fillRect(int x, int y, int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, y, x + w, y + h, paint);
    }

    public void drawRect(int x, int y, int w, int h) {
        if (w < 0 || h < 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f, paint);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, paint);
        // J2ME also covers the end point.
        canvas.drawPoint(x2 + 0.5f, y2 + 0.5f, paint);
    }

    public void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
        paint.setStyle(Paint.Style.STROKE);
        rect.set(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f);
        canvas.drawArc(rect, -startAngle, -arcAngle, false, paint);
    }

    public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
        paint.setStyle(Paint.Style.FILL);
        rect.set(x, y, x + w, y + h);
        canvas.drawArc(rect, -startAngle, -arcAngle, true, paint);
    }

    public void drawRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight) {
        paint.setStyle(Paint.Style.STROKE);
        rect.set(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f);
        canvas.drawRoundRect(rect, arcWidth / 2f, arcHeight / 2f, paint);
    }

    public void fillRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight) {
        paint.setStyle(Paint.Style.FILL);
        rect.set(x, y, x + w, y + h);
        canvas.drawRoundRect(rect, arcWidth / 2f, arcHeight / 2f, paint);
    }

    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        Path p = new Path();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
        p.lineTo(x3, y3);
        p.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(p, paint);
    }

    /** Anchors: 0 or TOP|LEFT, or HCENTER|TOP (x is the middle of the text). */
    public void drawString(String str, int x, int y, int anchor) {
        // Only the HCENTER bit is read, so other anchors such as RIGHT or BASELINE are drawn as
        // TOP|LEFT, unlike MIDP.
        if ((anchor & HCENTER) != 0) {
            x -= font.stringWidth(str) / 2;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(font.paint.getTypeface());
        paint.setTextSize(font.paint.getTextSize());
        canvas.drawText(str, x, y - font.paint.ascent(), paint);
    }

    /** The game passes only anchor 0 (TOP|LEFT). */
    public void drawImage(Image img, int x, int y, int anchor) {
        // The anchor is ignored, so x and y are always the top-left corner, while MIDP honours any
        // valid anchor.
        canvas.drawBitmap(img.bitmap, x, y, null);
    }
}
