package nro;

public final class InfoPopup
        implements Displayable {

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
            if (Settings.mode
                    == constants[2]) {
                length = lines.length;
            } else {
                // Only the count of wrapped lines is kept here, while lines still holds the
                // unwrapped text, so the box height follows the wrapped layout.
                length = FontSet.textFont.splitLines(info.text,
                        constants[24]).length;
            }
        } else {
            // Text is wrapped narrower than the popup to leave an inner margin.
            lines = FontSet.textFont.splitLines(info.text,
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
