package nro;

/**
 * The texts of StringTable's keys 0, 1 and 2, as the server sends them.
 */
public final class Text {
    public static String first = "";
    public static String second = "";
    public static String third = "";
}
