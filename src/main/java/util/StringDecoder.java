package util;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Util for decoding string
 */
public final class StringDecoder {

  private static final String alphabet;

  private static String key;
  private static int[] params;

  static {
    initTables();
    // Hex digit alphabet "0123456789ABCDEF"
    byte[] bytes = new byte[16];
    bytes[0] = 0x30;
    bytes[1] = 0x31;
    bytes[2] = 0x32;

    bytes[3] = 0x33;
    bytes[4] = 0x34;

    bytes[5]   = 0x35;
    bytes[6]   = 0x36;
    bytes[7]   = 0x37;
    bytes[8]   = 0x38;

    bytes[9] = 0x39;
    bytes[10] = 0x41;

    bytes[11] = 0x42;
    bytes[12]  = 0x43;
    bytes[13]  = 0x44;
    bytes[14] = 0x45;
    bytes[15] = 0x46;

    alphabet = new String(bytes);

    // XOR key applied to the decoded bytes
    key             = "XOR_KEY_PLACEHOLDER";
  }

  /**
   * Decodes a hex-encoded string whose bytes were XOR-ed with the key.
   * @param encodedString - hex-encoded string
   * @return decoded string, or an empty string if UTF-8 is unsupported
   */
  public static String decode(String encodedString) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream(encodedString.length() / params[0]);
    // Reads two characters per step, so the input must have even length; an odd length makes the
    // second charAt throw, and null input already throws above.
    for(int i = params[1]; i < encodedString.length(); i += 2) {
      int highNibble = alphabet.indexOf(encodedString.charAt(i));
      int lowNibble = alphabet.indexOf(encodedString.charAt(i + params[3]));

      // Each pair forms one byte, high digit first: "A3" gives 10 << 4 | 3 = 163. A character
      // outside the alphabet, such as a lowercase letter, yields -1 and corrupts that byte.
      baos.write((highNibble << params[2]) | lowNibble);
    }

    byte[] result = baos.toByteArray();
    int count = result.length;
    int keyLength = key.length();

    for (int i = params[1]; i < count; i++) {
      // The key repeats every keyLength bytes, and the cast keeps only the low 8 bits of each key
      // character.
      result[i] ^= (byte) key.charAt(i %  keyLength);
    }

    String decodedString;

    try {
      decodedString = new String(result, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      decodedString = "";
    }

    return decodedString;
  }

  private static void initTables() {
    params = new int[33];

    // Numeric parameters
    params[0] = 2;
    params[1] = 0x00;
    params[2] = 4;
    params[3] = 1;
    params[4] = 16;

    params[8] = 3;
    params[5] = 0x30;
    params[6] = 0x31;
    params[7] = 0x32;

    params[9] = 0x33;
    params[10] = 0x34;
    params[11] = 5;
    params[12] = 0x35;
    params[13] = 6;

    params[14] = 0x36;
    params[15] = 7;
    params[16] = 0x37;
    params[17] = 8;
    params[18] = 0x38;

    params[19] = 9;
    params[20] = 0x39;
    params[21] = 10;
    params[22] = 0x41;
    params[23] = 11;

    params[24] = 0x42;
    params[25] = 12;
    params[26] = 0x43;
    params[27] = 13;
    params[28] = 0x44;

    params[29] = 14;
    params[30] = 0x45;
    params[31] = 15;
    params[32] = 0x46;
  }
}
