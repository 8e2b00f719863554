/*
 * Plain data holder: an id, two Element arrays and a flags int.
 */
package nro;

public final class Group {
    public int id;
    public Element[] primary;
    public Element[] secondary;
    public int flags;
}
