/*
 * Holds two groups of public settings fields whose starting values come from small static arrays.
 * Both arrays are filled by static blocks before any instance is built, so the instance
 * initializer and the constructor can read them safely.
 */
package nro;

public final class Settings {
	
	public int first;
	public int second;
	public int third;
	public int fourth;
	public int fifth;
	public int sixth;
	public int seventh;
	public boolean enabled;
	private static int flags[];

	static {
		initFlags();
	}
	
	private static void initFlags() {
		flags = new int[1];
		// always evaluates to 0, so enabled starts out false
		flags[0] = (0x21 & (0x21 ^ -1));

	}
	{
		enabled = (flags[0] != 0);
    }
	
	/**
	 * Parameters come in the order third, second, fourth, first, so callers must match that order
	 * rather than the field order; seventh is left unchanged.
	 */
	public final void setValues(int third, int second, int fourth, int first, int fifth, int sixth, boolean enabled) {
		this.third = third;
		this.second = second;
		this.fourth = fourth;
		this.first = first;
		this.fifth = fifth;
		this.sixth = sixth;
		this.enabled = enabled;
	}

    private static int[] values;

    static {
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
    /**
     * Starts at -999, the same value the constructor gives id.
     */
    public int capacity = Settings.values[0];
    public boolean flag1;
    public int slot;
    public int mode;
    public boolean flag2;
    public boolean active;
    public int offset;
    public int id2;
    public int flag3;


    /**
     * Gives id -999, sets flag1 to true, and sets active and flag2 to false.
     */
    public Settings() {
        id = Settings.values[0];
        flag1 = Settings.values[1] != 0;
        active = Settings.values[2] != 0;
        flag2 = Settings.values[2] != 0;
    }
}
