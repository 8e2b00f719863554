/*
 * Holds one item template's id, type, level, text, count, ordering, icon and enabled flag in
 * public mutable fields; the name and description pass through TextUtil.convert before being
 * stored.
 */
package nro;

public final class ItemTemplate {
    public short id;
    public byte type;
    public byte level;
    public String name;
    public String description;
    public int count;
    public short sortIndex;
    public short iconId;
    public boolean enabled;

    public ItemTemplate(short id, byte type, byte level, String name, String description, int count, short sortIndex, short iconId, boolean enabled) {
        this.id = id;
        this.type = type;
        this.level = level;
        this.name = name;
        // The raw argument is overwritten at once by its converted form, so only the converted
        // text is kept; description is handled the same way.
        this.name = TextUtil.convert(this.name);
        this.description = description;
        this.description = TextUtil.convert(this.description);
        this.count = count;
        this.sortIndex = sortIndex;
        this.iconId = iconId;
        this.enabled = enabled;
    }
}
