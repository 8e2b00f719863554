package nro;

/**
 * Fields start as 0, null and false until a caller sets them.
 */
public final class MenuEntry {
    public int index;
    public String title;
    public String subtitle;
    public boolean visible;
    public boolean selected;
}
