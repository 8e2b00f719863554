package nro;

/**
 * An id that ArrayCleaner keeps, with the pass it came in and the passes it has seen.
 */
public final class TimedEntry {
    public final int id;
    public final int startTick;
    public int ticks;

    public TimedEntry(int id, int startTick) {
        this.id = id;
        this.startTick = startTick;
        ticks = startTick;
    }
}
