package nro;

/**
 * Paths of the client's resources.
 */
public final class Constants {
    /** The folder of the images, under the resource path prefix. */
    public static final String PATH_IMAGES = "images/";
}
