/*
 * Wraps the text to the box width with the font and draws, from the top, only the lines whose full
 * height fits the box.
 */
package nro;

/**
 * Text wrapped into a box.
 */
public final class TextBox {
    public static void paint(GameGraphics g, String text, int x, int y, int width, int height, GameFont font) {
        String[] lines = font.splitFontArray(text, width);
        for (int i = 0; i < lines.length && (i + 1) * font.getHeight() <= height; i++) {
            font.drawString(g, lines[i], x, y + i * font.getHeight(), 0);
        }
    }
}
