package nro;

/**
 * Labels of the client's commands and screens.
 */
public final class Strings {
    public static final String OK = "OK";
    /** Before the loading screen's percentage. */
    public static final String X = "Loading ";
}
