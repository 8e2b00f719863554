/*
 * Plain holder pairing a scale number with an array of Row items.
 */
package nro;

public final class Index
{
    public int scale;
    public Row[] items;
}
