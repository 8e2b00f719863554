/*
 * Builds and paints a popup for a speaking character. The constructor stores the text, wraps it to
 * a fixed width and sizes a box centred above the origin. paint shifts the drawing origin to the
 * given point and then draws one of two layouts. Without the owner's info it draws a bubble with a
 * downward arrow and stacked lines. With that info it draws a framed dialog with a health bar, a
 * picture, a name, a caption and the text. Every size, offset, colour and index comes from the
 * shared ConfigSettings.constants table.
 */
package nro;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import game.Char;
import game.GameCanvas;

import util.StringDecoder;

/**
 * The box geometry and wrapped lines are set once in the constructor and read on every paint call;
 * the fields are public, so other code can move or resize the popup between paints.
 */
public final class RangeSorter implements ActionHandler {
    /** The texts of the popup, the lines it shows, and its type (1 hides it). */
    public final Vector messages = new Vector();
    public String[] lines;
    public int popupType;
    /** Who speaks: with info, a dialog with the speaker's picture, name and health; else a bubble. */
    public Char owner;
    /**
     * cx and cy are the box's left and top, relative to the origin that paint translates to.
     */
    public int cx;
    public int cy;
    public int cw;
    public int ch;
    /**
     * baseY shifts the arrow and the bubble lines vertically; it starts at 0.
     */
    public int baseY;
    /**
     * This is an instance initializer, but it can read constants because static fields are set
     * when the class is initialised, before any instance exists.
     */
    public Image arrowImage = arrow();
    /**
     * Holds the same array reference as ConfigSettings, so any later change to that table shows up
     * here.
     */
    private static final int[] constants = ConfigSettings.constants;

    /** The bubble's arrow: a white triangle, constants[8] wide and constants[9] high, pointing down. */
    private static Image arrow() {
        // Java zero-fills new arrays, so any pixel the loops skip has alpha 0 and stays
        // transparent, because alpha processing is on.
        int[] pixels = new int[constants[8] * constants[9]];
        for (int row = 0; row < constants[9]; row++) {
            // Each row drops row/2 pixels from both sides, so the triangle narrows by 2 every
            // second row; for a width of 10, rows 0 and 1 span 10 pixels, rows 2 and 3 span 8, and
            // row 4 spans 6.
            for (int col = row / 2; col < constants[8] - row / 2; col++) {
                pixels[row * constants[8] + col] = 0xFFFFFFFF;
            }
        }
        return Image.createRGBImage(pixels, constants[8], constants[9], true);
    }

    /** A popup of the text, spoken by the owner; its lines are the text wrapped to the popup. */
    public RangeSorter(Char owner, String text) {
        this.owner = owner;
        messages.addElement(text);
        // The wrap width constants[24] is the same one paint uses to re-wrap text in the framed
        // layout.
        lines = GameFont.body.splitFontArray(text, constants[24]);
        cw = constants[24] + constants[7];
        // The box gets one spare row of line height; 3 lines of height h give ch = 4h and cy =
        // -5h, so the whole box sits above the origin.
        ch = (lines.length + 1) * constants[16];
        cx = -cw / 2;
        cy = -ch - constants[16];
        baseY = 0;
    }

    /**
     * Nothing is drawn, not even the translation, while messages is empty; side only chooses the
     * arrow's transform and x position.
     */
    public final void paint(GameGraphics g, int x, int y, int side) {
        if (messages.size() != 0) {
            g.translate(x, y);
            // A null or empty line array, or a popup type equal to constants[2], skips all
            // painting but keeps both calls on g.
            if (lines != null && lines.length != 0 && popupType != constants[2]) {
                // inset lifts the frame and the health bar, and its value depends on the zoom
                // level.
                int inset = GameGraphics.zoomLevel == constants[2] ? constants[1] : constants[3];
                if (owner.info == null) {
                    PopUp.paintPopUp(g, cx, cy, cw, ch, constants[4], constants[1] != 0);
                } else {
                    PopupFrame.paint(g, cx - constants[5], cy - inset / constants[6], cw + constants[7]);
                }
                if (owner.info == null) {
                    g.drawRegion(arrowImage, constants[1], constants[1], constants[8], constants[9],
                            side == constants[2] ? constants[1] : constants[6],
                            0 - constants[10] + (side == constants[2] ? constants[11] : constants[12]),
                            0 - constants[12] + baseY + constants[6],
                            constants[13]);
                }
                // style carries over between lines: a line without a prefix reuses the last style
                // a prefixed line set.
                int style = constants[14];
                for (int index = constants[1]; index < lines.length; index++) {
                    GameFont font = GameFont.regular;
                    String text = lines[index];
                    int lineStyle;
                    // a line that starts with the delimiter carries its own style number
                    if (lines[index].startsWith(StringDecoder.decode("4C"))) {
                        String[] parts;
                        if ((parts = TextUtil.split(lines[index], StringDecoder.decode("4C"),
                                constants[1])).length == constants[10]) {
                            text = parts[constants[6]];
                        }
                        if (parts.length == constants[15]) {
                            text = parts[constants[10]];
                            Integer.parseInt(parts[constants[6]]);
                        }
                        style = lineStyle = Integer.parseInt(parts[constants[2]]);
                    } else {
                        lineStyle = style;
                    }
                    // 6 and any number not listed fall to default, which keeps the regular font
                    // set at the top of the loop.
                    switch (lineStyle) {
                        case -1:
                            font = GameFont.regular;
                            break;
                        case 0:
                            font = GameFont.bold;
                            break;
                        case 1:
                            font = GameFont.positive;
                            break;
                        case 2:
                            font = GameFont.notice;
                            break;
                        case 3:
                            font = GameFont.warning;
                            break;
                        case 4:
                            font = GameFont.gold;
                            break;
                        case 5:
                            font = GameFont.muted;
                            break;
                        case 7:
                            font = GameFont.special;
                            break;
                        default:
                            break;
                    }
                    if (owner.info == null) {
                        // y = baseY + index*h - lines.length*h minus fixed offsets; with 3 lines,
                        // index 0 sits at -3h and index 2 at -h, so the last line ends just above
                        // baseY.
                        font.drawString(g, text, 0,
                                0 - constants[7] + baseY + index * constants[16]
                                        - lines.length * constants[16] - constants[8],
                                constants[6]);
                    } else {
                        // In the framed layout, each pass repaints the bar, picture, name and
                        // caption and then draws the current line's text.
                        int left = cx - constants[5];
                        int top = cy - inset / constants[6];
                        int barWidth = PopupFrame.mode == constants[2]
                                ? cw + constants[17]
                                : cw + constants[18];
                        int barOffset = ch + (GameCanvas.compactMode ? constants[1] : constants[19]) + inset;
                        // health bar: background, then the filled share
                        g.setColor(constants[20]);
                        g.fillRect(left, top + barOffset, barWidth, constants[6]);
                        int fill;
                        // The product is taken before the division; hp 50 of maxHp 200 with
                        // barWidth 80 fills 20 pixels, and a negative result is clamped to
                        // constants[1].
                        if ((fill = owner.hp * barWidth / owner.maxHp) < 0) {
                            fill = constants[1];
                        }
                        g.setColor(constants[21]);
                        g.fillRect(left, top + barOffset, fill, constants[6]);
                        // With zero hp painting stops here; the final call on g still runs.
                        if (owner.hp == 0) {
                            break;
                        }
                        // The picture is centred vertically in the box.
                        owner.info.paint(g, cx + constants[22], cy + ch / constants[6]);
                        // The zoom level decides whether the name sits constants[10] below or
                        // above cy; highlighted picks the font.
                        if (GameGraphics.zoomLevel == constants[2]) {
                            (owner.highlighted ? GameFont.nameHighlight : GameFont.nameNormal)
                                    .drawString(g, owner.info.name, cx + constants[16], cy + constants[10],
                                            constants[1]);
                        } else {
                            (owner.highlighted ? GameFont.nameHighlight : GameFont.nameNormal)
                                    .drawString(g, owner.info.name, cx + constants[16], cy - constants[10],
                                            constants[1]);
                        }
                        // In compact mode the caption is left out; otherwise altLabel chooses
                        // which of two encoded labels is shown.
                        if (!GameCanvas.compactMode) {
                            if (!Preferences.altLabel) {
                                GameFont.caption.drawString(g,
                                        StringDecoder.decode("7E50D48E9456171213F4A1D98EB7115B5F5047"),
                                        cx + cw / constants[6] + constants[3], cy + ch, constants[6]);
                            } else {
                                GameFont.caption.drawString(g,
                                        StringDecoder.decode("7E50D48E9456176813F4A1D98EB7115B5F5047"),
                                        cx + cw / constants[6] + constants[3], cy + ch, constants[6]);
                            }
                        }
                        // At this zoom level TextBox lays out the text in a narrower width;
                        // otherwise the text is re-wrapped at constants[24], drawn row by row, and
                        // GameCanvas.finishPaint(g) is called.
                        if (GameGraphics.zoomLevel == constants[2]) {
                            TextBox.paint(g, text, cx + constants[19], cy + ch / constants[6] + constants[6],
                                    cw - constants[23], ch, GameFont.body);
                        } else {
                            String[] wrapped = GameFont.body.splitFontArray(text, constants[24]);
                            for (int row = constants[1]; row < wrapped.length; row++) {
                                GameFont.body.drawString(g, wrapped[row], cx + constants[16],
                                        cy + constants[16] + row * constants[16] - constants[10], constants[1]);
                            }
                            GameCanvas.finishPaint(g);
                        }
                    }
                }
            }
            // Undoes the translation so the caller's origin is unchanged.
            g.translate(-x, -y);
        }
    }
}
