package nro;

/**
 * The client's screens: getScreen is the loading screen, while which images by id are not drawn.
 */
public final class ScreenManager {
    public static Screen getScreen() {
        return Screens.loading;
    }
}
