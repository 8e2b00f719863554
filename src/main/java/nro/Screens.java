package nro;

/**
 * The client's screens in turn: the startup screen, the loading screen, then the game screen.
 */
public final class Screens {
    public static final Screen startup = new SessionChecker();
    public static final Layout loading = new Layout();

    /** Shows the loading screen while the client still loads, otherwise the game screen. */
    public static void open(boolean loading) {
        Screen.current = loading && !Game.ready ? Screens.loading : game.GameScreen.info;
    }
}
