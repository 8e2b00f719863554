package nro;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The client's fonts: an lcdui font and a colour each; the popups' fonts are dark, for their light
 * boxes. Their drawString takes an alignment: 0 left,
 * 1 right, 2 centre.
 */
public final class GameFont {
    public static final GameFont regular = new GameFont(0x000000, Font.STYLE_PLAIN);
    public static final GameFont body = regular;
    public static final GameFont bold = new GameFont(0x000000, Font.STYLE_BOLD);
    public static final GameFont positive = new GameFont(0x008000, Font.STYLE_PLAIN);
    public static final GameFont notice = new GameFont(0x0000FF, Font.STYLE_PLAIN);
    public static final GameFont warning = new GameFont(0xFF0000, Font.STYLE_PLAIN);
    public static final GameFont gold = new GameFont(0xC08000, Font.STYLE_PLAIN);
    public static final GameFont muted = new GameFont(0x808080, Font.STYLE_PLAIN);
    public static final GameFont special = new GameFont(0x800080, Font.STYLE_PLAIN);
    public static final GameFont caption = new GameFont(0x404040, Font.STYLE_PLAIN);
    public static final GameFont nameNormal = new GameFont(0x000000, Font.STYLE_BOLD);
    public static final GameFont nameHighlight = new GameFont(0x0000FF, Font.STYLE_BOLD);
    /** White, for text on the game's black background. */
    public static final GameFont normal = new GameFont(0xFFFFFF, Font.STYLE_PLAIN);
    public static final GameFont primary = normal;
    public static final GameFont secondary = new GameFont(0x000000, Font.STYLE_PLAIN);
    /** The colour of the countdowns. */
    public static final int countdownColor = 0xFFCC00;

    private final int color;
    private final Font font;

    private GameFont(int color, int style) {
        this.color = color;
        font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
    }

    public int width(String text) {
        return font.stringWidth(text);
    }

    public int getHeight() {
        return font.getHeight();
    }

    public void drawString(GameGraphics target, String text, int x, int y, int align) {
        print(target, text, y, x, align, color);
    }

    /** The text drawn over a one-pixel shadow in the other font's colour. */
    public void drawString(GameGraphics target, String text, int x, int y, int align, GameFont shadow) {
        print(target, text, y + 1, x + 1, align, shadow.color);
        drawString(target, text, x, y, align);
    }

    /** Draws the text in the colour, its top at y. */
    public void print(GameGraphics target, String text, int y, int x, int align, int color) {
        target.g.setFont(font);
        target.g.setColor(color);
        int anchor = align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT;
        target.g.drawString(text, x, y, Graphics.TOP | anchor);
    }

    /** The text broken into lines of at most width pixels, at spaces where it can. */
    public String[] splitFontArray(String text, int width) {
        Vector lines = new Vector();
        String[] words = TextUtil.split(text, " ");
        String line = "";
        for (int i = 0; i < words.length; i++) {
            String longer = line.length() == 0 ? words[i] : line + " " + words[i];
            if (line.length() > 0 && font.stringWidth(longer) > width) {
                lines.addElement(line);
                line = words[i];
            } else {
                line = longer;
            }
        }
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
