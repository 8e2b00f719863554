package nro;

/**
 * Plain fields with no checks; nothing keeps used within limit.
 */
public final class Metrics {

    public int total;
    public int used;
    public int peak;
    public int free;
    public int limit;
}
