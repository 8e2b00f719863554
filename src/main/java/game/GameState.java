package game;

/**
 * The state of one run of the game; load and refresh prepare it when the MIDlet starts.
 */
public final class GameState {

    /** Reads back what the client saved at its last run. */
    public static void load() {
    }

    /** Takes the game canvas's size again. */
    public static void refresh() {
        GameCanvas.width = GameCanvas.instance.scaledWidth();
        GameCanvas.height = GameCanvas.instance.scaledHeight();
    }
}
