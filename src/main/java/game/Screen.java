package game;

/**
 * The screen that the client's tasks show.
 */
public final class Screen {
    private static final Screen screen = new Screen();

    public static Screen getScreen() {
        return screen;
    }
}
