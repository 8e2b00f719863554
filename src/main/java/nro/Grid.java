/*
 * Mutable holder of three sizes, a label, an index and a string table.
 */
package nro;

public final class Grid {
    public int width;
    public int height;
    public int depth;
    public String label;
    public int index;
    public String[][] cells;
}
