package nro;

import javax.microedition.lcdui.Image;

public final class InfoPopup
        implements Displayable {
    /** An info message: its text, and an image beside it or null. */
    public static final class Note {
        public final String text;
        public final Image image;

        public Note(String text, Image image) {
            this.text = text;
            this.image = image;
        }
    }

    public Note info;
    public String[] lines;
    public int width;
    public int x;
    public int y;
    public int bottom;
    public int boxWidth;
    public int boxHeight;
    private static final int[] constants = ConfigSettings.constants;

    public InfoPopup(Note info) {
        this.info = info;
        layout();
    }

    /** Draws the box centred at the top of the screen, with the image and the lines. */
    public void paint(GameGraphics g) {
        // the box's top 4 pixels below the top of the screen
        g.translate(Screen.width / 2, 4 - y);
        PopUp.paintPopUp(g, x, y, boxWidth, boxHeight, 0xFFFFE0, true);
        int left = x + constants[7];
        if (info.image != null) {
            g.drawImage(info.image, left, y + constants[7], javax.microedition.lcdui.Graphics.TOP
                    | javax.microedition.lcdui.Graphics.LEFT);
            left += constants[27];
        }
        for (int i = 0; i < lines.length; i++) {
            GameFont.secondary.drawString(g, lines[i], left, y + constants[7] + i * constants[16], 0);
        }
        g.translate(-Screen.width / 2, y - 4);
    }

    // Splits the text into lines and sizes and places the popup around them.
    public final void layout() {
        width = constants[0];
        if (Screen.width
                == constants[25]) {
            // On a screen of exactly this width the popup takes the whole screen width.
            width = constants[25];
        }
        int length;
        if (info.image
                != null) {
            // With an image the text is kept as a single entry.
            String[] ss = new String[constants[2]];
            ss[constants[1]] = info.text;
            lines = ss;
            if (Preferences.mode
                    == constants[2]) {
                length = lines.length;
            } else {
                // Only the count of wrapped lines is kept here, while lines still holds the
                // unwrapped text, so the box height follows the wrapped layout.
                length = GameFont.body.splitFontArray(info.text,
                        constants[24]).length;
            }
        } else {
            // Text is wrapped narrower than the popup to leave an inner margin.
            lines = GameFont.body.splitFontArray(info.text,
                    width
                    - constants[3]);
            length = lines.length;
        }
        bottom = constants[26];
        x = 0
                - width
                / constants[6]
                - constants[2];
        // The top is measured up from bottom, so each added line raises the popup instead of
        // extending it downward.
        y = 0
                - constants[7]
                + bottom
                - length
                * constants[16]
                - constants[7];
        boxWidth = width
                + constants[6]
                + (info.image
                != null
                ? constants[27]
                : constants[1]);
        boxHeight = (length
                + constants[2])
                * constants[16]
                + constants[2]
                + (info.image
                != null
                ? constants[22]
                : constants[1]);
    }
}
