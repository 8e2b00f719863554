package game;

/**
 * The game's clock: now is the time in milliseconds, taken again on every tick of the game canvas.
 */
public final class ClockService {
    private static final ClockService instance = new ClockService();
    public static long now = System.currentTimeMillis();

    public static ClockService getInstance() {
        return instance;
    }
}
