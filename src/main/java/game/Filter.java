package game;

import java.util.Vector;

import nro.ItemTemplate;

/**
 * A slot of the bag or the box as the server sent it: the item's template, how many, whether it is
 * locked, and its label. The statics are util.Alarm's filter: the names it acts on.
 */
public final class Filter {
    public static final Vector names = new Vector();
    public final ItemTemplate template;
    public final Label label;
    public int quantity;
    public boolean locked;

    /** The name that an entry shows. */
    public static final class Label {
        public final String text;

        Label(String text) {
            this.text = text;
        }
    }

    public Filter(ItemTemplate template, int quantity, boolean locked) {
        this.template = template;
        this.quantity = quantity;
        this.locked = locked;
        label = new Label(template.name);
    }

    public static boolean isEmpty(Filter entry) {
        return entry.quantity <= 0;
    }

    /** A locked entry is kept: nothing acts on it. */
    public static boolean check(Filter entry) {
        return entry.locked;
    }

    /** Whether the filter acts on entries of this name. */
    public static boolean check(String name) {
        return names.contains(name);
    }
}
