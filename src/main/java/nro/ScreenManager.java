package nro;

/**
 * The client's screens: getScreen is the loading screen, while which images by id are not drawn.
 */
public final class ScreenManager {
    private static final Screen loading = new Screen();

    public static Screen getScreen() {
        return loading;
    }
}
