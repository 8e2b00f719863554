package nro;

public final class Span {
	public int start, middle, end;
	/**
	 * Only start and end are set here; middle stays 0.
	 */
	public Span(int i1, int i2) {this.start = i1; this.end = i2;}
}
