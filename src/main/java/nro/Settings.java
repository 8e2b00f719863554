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
	 * Argument order differs from field order: third, second, fourth, first, fifth, sixth,
	 * enabled. Seventh keeps its current value.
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
	
}
