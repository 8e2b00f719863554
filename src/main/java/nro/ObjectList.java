/*
 * Keeps four shared static lists of Item objects, built once in the static initializer, each named
 * by a decoded string. Items enter through the static add methods. refreshAll calls finish on
 * every item and drops the flagged ones, resetAll flags and removes every item, and process
 * updates each unflagged item with a graphics context. Every loop reads the flags array, so
 * initFlags must run before any list is used.
 */
package nro;

import util.StringDecoder;

public final class ObjectList extends LoggingVector implements ItemSource {

    public static ObjectList FIRST;
    public static ObjectList SECOND;
    public static ObjectList THIRD;
    public static ObjectList FOURTH;
    private static int[] flags;

    static {
        // Runs before the lists are built because their loops read flags.
        initFlags();
        SECOND = new ObjectList(StringDecoder.decode("5C5742"));

        THIRD = new ObjectList(StringDecoder.decode("5D5151"));
        FIRST = new ObjectList(StringDecoder.decode("5D515106"));


        FOURTH = new ObjectList(StringDecoder.decode("5851"));
    }

    private ObjectList(String name) {
        super(name);
    }


    public int idAt(int index) {
        // Casts the element, so a non-Item element at that index throws ClassCastException.
        return ((Item) elementAt(index)).index;
    }

    public static void addToFirst(Item item) {
        FIRST.addElement(item);
    }

    public static void addSecond(Item item) {
        SECOND.addElement(item);
    }

    public static void addThird(Item item) {
        THIRD.addElement(item);
    }

    public static void addFourth(Item item) {
        FOURTH.addElement(item);
    }


    private static void initFlags() {
        flags = new int[2];
        flags[0] = 1;
        // Evaluates to 0, so process starts at the first element.
        flags[1] = 0x19 & ~0x19;
    }

    public static void refreshAll() {
        FOURTH.pruneFlagged();
        THIRD.pruneFlagged();
        FIRST.pruneFlagged();
        SECOND.pruneFlagged();
    }



    public static void resetAll() {
        FOURTH.removeNullItems();
        SECOND.removeNullItems();
        THIRD.removeNullItems();
        FIRST.removeNullItems();
    }


    // flag every non-null item and remove it from the list
    private void removeNullItems() {

        Item item;
        // Starts at size() minus 1 and walks downward so each removal shifts only elements already
        // visited; an empty list skips the body.
        for (int i = size() - flags[0]; i >= 0; i--) {
            if ((item = (Item) elementAt(i)) != null) {
                // flags[0] is 1, so the flag is set true before removal.
                item.flag = (flags[0] != 0);
                removeElementAt(i);

            }
        }
    }



    // let each item finish, then drop the ones that are flagged
    private void pruneFlagged() {
        Item item;
        // Same backward walk, so removeElementAt(i) leaves the lower, unvisited indices in place.
        for (int i = size() - flags[0]; i >= 0; i--) {
            if ((item = (Item) elementAt(i)) != null) {
                item.finish();

                if (item.flag) {
                    removeElementAt(i);
                }
            }
        }
    }

    public final void process(GameGraphics context) {
        Item item;
        // A forward walk is fine here because nothing is removed; flagged items are skipped until
        // a later prune drops them.
        for (int i = flags[1]; i < size(); i++) {
            if (((item = (Item) elementAt(i)) != null) && !item.flag) {
                ((Item) elementAt(i)).update(context);
            }
        }
    }
}
