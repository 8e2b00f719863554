package nro;

/**
 * A screen of the client; current is the one shown.
 */
public class Screen {
    public static Screen current;
}
