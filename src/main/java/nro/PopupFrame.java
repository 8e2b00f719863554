package nro;

/**
 * The frame of a dialog popup; mode 1 is the narrow frame.
 */
public final class PopupFrame {
    public static int mode;

    public static void paint(GameGraphics g, int x, int y, int width) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, 56);
        g.setColor(0x000000);
        g.drawRect(x, y, width - 1, 55);
    }
}
