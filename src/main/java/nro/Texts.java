package nro;

/**
 * Text formatting.
 */
public final class Texts {
    /** The text with each placeholder replaced by the value. */
    public static String format(String text, String placeholder, String value) {
        StringBuffer out = new StringBuffer();
        String[] parts = TextUtil.split(text, placeholder);
        for (int i = 0; i < parts.length; i++) {
            out.append(i > 0 ? value : "").append(parts[i]);
        }
        return out.toString();
    }
}
