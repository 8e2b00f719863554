package nro;

/**
 * An entry of StatusFlags.
 */
public final class StatusEntry {
}
