package nro;

/**
 * State of the client's drawing: which set of countdowns is shown, and the frames drawn.
 */
public final class GameState {
    public static boolean usePrimary = true;
    /** The frames drawn so far; ArrayCleaner passes every fourth one. */
    public static int frameCount;
    /** ArrayCleaner empties its table when it holds too many entries. */
    public static boolean resetEnabled = true;
}
