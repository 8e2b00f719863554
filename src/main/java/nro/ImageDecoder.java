package nro;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import util.StringDecoder;

/**
 * This class is responsible for loading and decoding images from the application's resources.
 * It handles XOR decoding of image data.
 */
public final class ImageDecoder
{

    /** 
     * Constants used for decoding parameters, stored in a static array.
     */
    private static int[] PARAMS;

    /**
     * Loads an image from the application's resources. The resource data is decoded using a XOR cipher;
     * if that fails, the resource is loaded directly.
     * 
     * @param path The path to the image, relative to the image base path.
     * @return The loaded Image object, or null if an error occurred.
     */
    public static Image loadImage(String path)
    {
        Image image = null;
        String decodedPath = StringDecoder.decode("1F40") + // Prefix of the resource path.
                             Constants.PATH_IMAGES + // Base path for images.
                             path; // Append the provided path to the base path.

        try
        {
            // A missing resource gives a null stream, and available() then throws a
            // NullPointerException that the catch below handles.
            DataInputStream dis = new DataInputStream("".getClass().getResourceAsStream(decodedPath));
            byte[] imageData = new byte[dis.available()];
            dis.read(imageData, PARAMS[0], imageData.length); // Read the image data into the byte array.
            dis.close();

            ImageDecoder decoder = new ImageDecoder();
            decoder.offset = PARAMS[0]; // Initialize the decoding offset.

            for (int i = PARAMS[0]; i < imageData.length; i++)
            { // Iterate through all bytes of image data.
                // & binds tighter than ^, so the key byte is masked to 0-255 before the XOR; the
                // cast keeps the low 8 bits either way.
                imageData[i] = (byte) ((imageData[i] ^ KEY[decoder.offset++] & PARAMS[2])); // Decode the byte using XOR with the key.

                // The key index wraps back to 0 after the last key byte: offset 7 becomes 0 for a
                // 7-byte key.
                if (decoder.offset >= KEY.length)
                { // If offset reaches the key length, reset
                    decoder.offset %= KEY.length; // Wrap around the key.
                }
            }
            // Bytes that do not form a valid image throw IllegalArgumentException, which leads to
            // the raw load below.
            image = Image.createImage(imageData, PARAMS[0], imageData.length); // Create the image from the decoded data.

        } catch (IOException | IllegalArgumentException | NullPointerException ignored)
        {
            // Errors while decoding are ignored; the fallback below is tried instead.
        }

        if (image == null)
        { //Fallback to loading unencoded images.
            try
            {
                image = Image.createImage(decodedPath); // Try loading the image directly from the path.
            } catch (IOException e)
            {
                return null; // Return null if loading fails.
            }
        }
        return image; // Return the loaded image.
    }

    private int offset = PARAMS[0];

    /**
     * The key used for XOR decoding.
     */
    private static byte[] KEY; 

    /**
     * Initializes the PARAMS array and builds the XOR key from it.
     */
    static
    {
        // PARAMS must be filled first, because the key's length and indices come from it.
        initParams();
        // The resolved indices are 0, 1, 2, 3, 4, 5 and 6, so each of the 7 key slots is set
        // exactly once.
        byte[] key = new byte[PARAMS[3]];
        key[PARAMS[0]] = (byte) PARAMS[4];
        key[PARAMS[1]] = (byte) PARAMS[5];
        key[PARAMS[5]] = (byte) PARAMS[6];
        key[PARAMS[7]] = (byte) PARAMS[8];
        key[PARAMS[8]] = (byte) PARAMS[9];
        key[PARAMS[9]] = (byte) PARAMS[5];
        key[PARAMS[10]] = (byte) PARAMS[11];
        KEY = key;
    }

    /**
     * Initializes the static PARAMS array.
     */
    private static void initParams()
    {
        PARAMS = new int[12];
        // 3 & ~3 is 0; every start index and initial offset uses this zero.
        PARAMS[0] = 3 & ~3;
        PARAMS[1] = 1;
        PARAMS[2] = 0xff;
        PARAMS[3] = 7;
        PARAMS[4] = -22;
        PARAMS[5] = 2;
        PARAMS[6] = 12;
        PARAMS[7] = 3;
        PARAMS[8] = 4;
        PARAMS[9] = 5;
        PARAMS[10] = 6;
        PARAMS[11] = -10;
    }
}
