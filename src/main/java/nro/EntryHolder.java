/*
 * Holds a public array of Entry objects that callers may replace or mutate.
 */
package nro;

public final class EntryHolder
{
	public Entry[] entries;
}
