package nro;

import javax.microedition.lcdui.Graphics;

/**
 * Anchors of drawn images.
 */
public final class Anchor {
    public static final int CENTER = Graphics.HCENTER | Graphics.VCENTER;
}
