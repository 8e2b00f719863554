/*
 * Mutable box for one short, set once by constructor, freely rewritable.
 */
package nro;

public final class ShortValue {

    public short value;

    public ShortValue(short initialValue) {
        value = initialValue;
    }
}
