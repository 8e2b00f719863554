package nro;

/**
 * Plain mutable holder: id starts at 0 and name at null.
 */
public final class Info {
    public int id;
    public String name;
}
