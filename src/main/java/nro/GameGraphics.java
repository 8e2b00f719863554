package nro;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The client's drawing target: an lcdui Graphics.
 */
public final class GameGraphics {
    private final Graphics g;

    public GameGraphics(Graphics g) {
        this.g = g;
    }

    public void drawRegion(Image image, int sx, int sy, int width, int height, int transform, int x, int y, int anchor) {
        g.drawRegion(image, sx, sy, width, height, transform, x, y, anchor);
    }

    /** Draws the region again every step pixels, from x = col up to limit, with its top at y = depth. */
    public void fillRegion(Image image, int sx, int sy, int width, int height, int limit, int col, int depth, int step) {
        for (int x = col; x < limit; x += step) {
            g.drawRegion(image, sx, sy, width, height, 0, x, depth, Graphics.TOP | Graphics.LEFT);
        }
    }

    public static int widthOf(Image image) {
        return image.getWidth();
    }

    public static int heightOf(Image image) {
        return image.getHeight();
    }
}
