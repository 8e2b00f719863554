package nro;

/**
 * The box of a speech popup.
 */
public final class PopUp {
    /** A filled box with a dark border; filled false draws the border only. */
    public static void paintPopUp(GameGraphics g, int x, int y, int width, int height, int color, boolean filled) {
        g.setColor(color);
        if (filled || color != 0) {
            g.fillRect(x, y, width, height);
        }
        g.setColor(0x000000);
        g.drawRect(x, y, width - 1, height - 1);
    }
}
