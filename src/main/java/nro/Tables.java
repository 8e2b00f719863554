package nro;

public final class Tables extends BaseTables {

	public Tables() {
		// The most recently constructed Tables becomes the shared instance.
		instance = this;
	}

	private static void initValues() {
		// Length 9 matches indices 0 to 8.
		values = new int[9];
		values[0] = 0;
		values[1] = 30;
		values[2] = 1;
		values[3] = -1;
		values[4] = 150;
		values[5] = 2;
		values[6] = 3;
		values[7] = 24;
		values[8] = 100;
	}
}
