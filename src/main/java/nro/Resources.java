package nro;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * The client's own resources, by path; a missing resource gives null.
 */
public final class Resources {
    public static Image findImage(String path) {
        return ImageDecoder.loadImage(path);
    }

    /** The bytes of a resource. */
    public static byte[] decode(String path) {
        InputStream in = "".getClass().getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        try {
            DataInputStream data = new DataInputStream(in);
            byte[] bytes = new byte[data.available()];
            data.readFully(bytes);
            data.close();
            return bytes;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
