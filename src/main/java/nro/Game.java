package nro;

/**
 * The startup of the game: ready once the client has loaded what it needs.
 */
public final class Game {
    public static boolean ready;

    /** Ends the startup's setup: the loading screen starts at its first phase. */
    public static void finishInit() {
        Layout.reset();
    }

    /** Takes the canvas's size again. */
    public static void refresh() {
        game.GameState.refresh();
    }
}
