package nro;

/**
 * State of the client's drawing: which set of countdowns is shown.
 */
public final class GameState {
    public static boolean usePrimary = true;
}
