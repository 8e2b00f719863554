package nro;

/**
 * A row of an Index.
 */
public final class Row {
}
