package nro;

/**
 * Menu 項目を表します.
 */
public final class MenuEntry {

    /**
     * All fields are public and set directly, with no checks.
     */
    public boolean enabled; /* メニュー項目が enabled であるか否か */
    public short   code;    /* メニュー項目の code */
    public String  label;   /* メニュー項目のラベル文字列 */
    public String  hint;    /* メニュー項目の補足文字列 */
}
