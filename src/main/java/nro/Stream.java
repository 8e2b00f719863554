package nro;

/**
 * The stream that Reader reads: its buffer, the position in it and its size.
 */
public final class Stream {
    public static Buffer current;
    public static int position;
    public static int size;
}
