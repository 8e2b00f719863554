package nro;

/**
 * Text helpers.
 */
public final class TextUtil {
    /** Turns the escaped line breaks ("\n" as two characters) of a server text into line breaks. */
    public static String convert(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\\' && i + 1 < text.length() && text.charAt(i + 1) == 'n') {
                out.append('\n');
                i++;
            } else {
                out.append(text.charAt(i));
            }
        }
        return out.toString();
    }
}
