package nro;

/**
 * Drawing options: fillMode none leaves a row that has no region in the image table unfilled;
 * otherwise (null) BoardFiller fills it with its image by id.
 */
public final class Options {
    public static FillMode fillMode;
}
