package nro;

/**
 * The countdowns that the server starts, by slot, in two sets (GameState.usePrimary picks one), and
 * where each slot's remaining time is drawn: x = suffixes[slot] + 13, y = prefix + titles[slot] + 13.
 */
public final class Countdowns {
    public static final Countdown[] primary = new Countdown[3];
    public static final Countdown[] secondary = new Countdown[3];
    public static int prefix = 40;
    public static int[] titles = {0, 0, 0};
    public static int[] suffixes = {20, 60, 100};
}
