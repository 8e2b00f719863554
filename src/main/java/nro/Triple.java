/*
 * Mutable holder of three public ints, all starting at zero.
 */
package nro;

public final class Triple {
    public int first;
    public int second;
    public int third;
}
