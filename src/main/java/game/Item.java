package game;

import nro.ItemTemplate;

/**
 * An item in the bag or the box: its template and how many of it.
 */
public final class Item {
    public final ItemTemplate template;
    public int quantity;

    public Item(ItemTemplate template, int quantity) {
        this.template = template;
        this.quantity = quantity;
    }
}
