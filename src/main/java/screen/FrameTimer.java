package screen;

/**
 * The frame time of the game canvas's loop, in milliseconds.
 */
public final class FrameTimer {
    public static long delay = 50L;
}
