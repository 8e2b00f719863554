package nro;

/**
 * A text of the ticker: it scrolls until JobQueue's offset reaches limit; position is 0 while it
 * runs.
 */
public final class Job {
    public final String text;
    public final int limit;
    public int position;

    public Job(String text, int limit) {
        this.text = text;
        this.limit = limit;
    }
}
