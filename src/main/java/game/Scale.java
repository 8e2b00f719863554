package game;

/**
 * How many screen pixels one unit of the game canvas takes.
 */
public final class Scale {
    public static int factor = 1;
}
