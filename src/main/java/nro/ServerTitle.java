package nro;

/**
 * The title of a ServerEntry.
 */
public final class ServerTitle {
}
