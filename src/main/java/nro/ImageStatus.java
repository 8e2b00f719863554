package nro;

/**
 * The level of the images: at level 1 only the client's own resources are read, at other levels
 * also the images kept in the record store under that level.
 */
public final class ImageStatus {
    public static int level = 1;
}
