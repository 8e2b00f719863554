package nro;

/**
 * Labels of the client's commands.
 */
public final class Strings {
    public static final String OK = "OK";
}
