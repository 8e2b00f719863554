package nro;

public final class Settings {
    private static int[] values;

    static {
        // Must fill values before any instance is built, since the field defaults read it.
        initValues();
    }

    private static void initValues() {
        (values = new int[3])[0] = -999;
        values[1] = 1;
        values[2] = 0;
    }

    public Header header;
    public int id;
    public int count;
    public int state;
    public int capacity = Settings.values[0];
    public boolean flag1;
    public int slot;
    public int mode;
    public boolean flag2;
    public boolean active;
    public int offset;
    public int id2;
    public int flag3;


    public Settings() {
        // id and capacity start at -999, flag1 starts true, and active and flag2 start false.
        id = Settings.values[0];
        flag1 = Settings.values[1] != 0;
        active = Settings.values[2] != 0;
        flag2 = Settings.values[2] != 0;
    }


}
