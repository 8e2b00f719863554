package nro;

/**
 * Plain mutable holder: id starts at 0 and name at null.
 */
public final class Info {
    public int id;
    public String name;

    /** Draws the picture: the image of id, 16 pixels square. */
    public void paint(GameGraphics g, int x, int y) {
        FloodFill.fill(g, id, 0, x, y, 16, 16, 0, javax.microedition.lcdui.Graphics.TOP
                | javax.microedition.lcdui.Graphics.LEFT);
    }
}
