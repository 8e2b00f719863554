package nro;

/**
 * Limits of the client: v is the normal frame time (ms).
 */
public final class Limits {
    public static final int v = 50;
}
