package nro;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The client's drawing target: an lcdui Graphics. zoomLevel is the scale of the client's images
 * (1 here); mode 1 counts the effects drawn in a frame (GameData.drawCount).
 */
public final class GameGraphics {
    public static int zoomLevel = 1;
    public static int mode = 1;
    final Graphics g;

    public GameGraphics(Graphics g) {
        this.g = g;
    }

    /** Draws a whole image. */
    public static void paint(GameGraphics target, Image image, int x, int y, int transform, int anchor) {
        target.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }

    public void setColor(int color) {
        g.setColor(color);
    }

    public void fillRect(int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    public void drawRect(int x, int y, int width, int height) {
        g.drawRect(x, y, width, height);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        g.drawImage(image, x, y, anchor);
    }

    public void translate(int x, int y) {
        g.translate(x, y);
    }

    public void setClip(int x, int y, int width, int height) {
        g.setClip(x, y, width, height);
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
}
