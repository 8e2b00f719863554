package nro;

/**
 * A screen of the client: the game canvas ticks and paints the current one. width is the width of
 * the display.
 */
public class Screen {
    public static Screen current;
    public static int width;

    /** Starts the screens again from their first phase. */
    public static void reset() {
        Layout.reset();
    }

    public void update() {
    }

    public void paint(GameGraphics g) {
    }
}
