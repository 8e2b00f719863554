package nro;

import javax.microedition.lcdui.Image;

/**
 * Images of the client's own screens. The client ships no art: the logo is the blank image.
 */
public final class GameImages {
    public static final Image logo = ImageLoader.blankImage;
}
