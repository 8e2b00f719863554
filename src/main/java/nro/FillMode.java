package nro;

/**
 * How BoardFiller fills a row that has no region in the image table.
 */
public final class FillMode {
    private static final FillMode none = new FillMode();

    public static FillMode none() {
        return none;
    }
}
