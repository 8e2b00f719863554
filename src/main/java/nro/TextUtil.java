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

    public static String[] split(String text, String separator) {
        return split(text, separator, 0);
    }

    /**
     * The parts of a text, from index start on, between the separators; an empty separator leaves
     * the text whole.
     */
    public static String[] split(String text, String separator, int start) {
        java.util.Vector parts = new java.util.Vector();
        for (int end; separator.length() > 0 && (end = text.indexOf(separator, start)) >= 0; start = end + separator.length()) {
            parts.addElement(text.substring(start, end));
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
