package nro;

/**
 * An element of a Group.
 */
public final class Element {
}
