/*
 * Mutable holder of two public ints, both starting at zero.
 */
package nro;

public final class Pair {
    public int first;
    public int second;
}
