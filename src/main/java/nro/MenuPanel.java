/*
 * Keeps a menu panel's cursor, entries, labels and sizing, with a color palette and background
 * image that all instances share and that are set once when the class loads.
 */
package nro;

import javax.microedition.lcdui.Image;
import util.StringDecoder;

public final class MenuPanel implements MenuListener {
    private int cursor;
    public int index;
    public MenuEntry entry = new MenuEntry(StringDecoder.decode("5956535B66595E45675F63505A43"));
    public MenuModel model;
    public int itemCount;

    public String[] labels;

    private int selected;


    public int width;
    public int height;

    public int margin;
    public int rowHeight;
    public int columns;

    private static Image background;
    private static int[] palette;

    /** The panel's colors: background, text and the selected row. */
    private static void initLayout() {
        palette = new int[] {0x000000, 0xFFFFFF, 0xFFCC00};
    }

    static {
        // Static state is filled here, so the palette and background exist before any panel is
        // built.
        MenuPanel.initLayout();
        MenuPanel.background = Resources.findImage(StringDecoder.decode("1F55545D5F715A5054551F554C60544043444155025C525B52565F5E5D1E405652"));
    }
}
