/*
 * Mutable holder of three positions; the constructor leaves middle at zero.
 */
package nro;

public final class Span {
	public int start, middle, end;
	public Span(int start, int end) {this.start = start; this.end = end;}
}
