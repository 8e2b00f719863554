/*
 * Mutable holder for one menu item's texts, flags and numbers.
 */
package nro;

public final class MenuEntry {
    public int index;
    public String title;
    public String subtitle;
    public boolean visible;
    public boolean selected;


    public boolean enabled; /* メニュー項目が enabled であるか否か */
    public short   code;    /* メニュー項目の code */
    public String  label;   /* メニュー項目のラベル文字列 */
    public String  hint;    /* メニュー項目の補足文字列 */

    /**
     * Only label is set here; every other field keeps its Java default of zero, null or false.
     */
    public MenuEntry(String label) {
        this.label = label;
    }
}
