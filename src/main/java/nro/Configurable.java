package nro;

/**
 * Takes a command code of the server, with its argument.
 */
public interface Configurable {
    void perform(int code, Object argument);
}
