/*
 * Builds a one-shot burst of 72 particles at a point, each with a random speed and a random colour
 * from a fixed eight-entry palette, then advances and draws them until all are spent. Callers
 * create it with the (x, y) constructor, call update each tick and paint each frame, and can drop
 * it once update returns false.
 */
package nro;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

public final class SpawnTable {

	private static int[] config;

	private int[] positions;

	Vector items;

	private Random random;

	static {
		// Runs at class initialization, so config is filled before any constructor reads it.
		SpawnTable.initConfig();
	}

	public SpawnTable() {
	}

	private static void initConfig() {
		SpawnTable.config = new int[18];
		SpawnTable.config[0] = 8;
		SpawnTable.config[1] = 0;
		SpawnTable.config[2] = 16711680;
		SpawnTable.config[3] = 1;
		SpawnTable.config[4] = 16776960;
		SpawnTable.config[5] = 2;
		SpawnTable.config[6] = 65280;
		SpawnTable.config[7] = 3;
		// Keeps only the low 24 bits of -1, giving 16777215.
		SpawnTable.config[8] = -1 & 0xFFFFFF;
		SpawnTable.config[9] = 4;
		SpawnTable.config[10] = 255;
		SpawnTable.config[11] = 5;
		SpawnTable.config[12] = 65535;
		SpawnTable.config[13] = 6;
		SpawnTable.config[14] = 15790320;
		SpawnTable.config[15] = 7;
		SpawnTable.config[16] = 12632256;
		SpawnTable.config[17] = 72;
	}

	public SpawnTable(int x, int y) {
		random = new Random();
		items = new Vector();
		// Palette of eight colour values, each placed at the index held in the config slot just
		// before it.
		int[] values = new int[SpawnTable.config[0]];
		values[SpawnTable.config[1]] = SpawnTable.config[2];
		values[SpawnTable.config[3]] = SpawnTable.config[4];
		values[SpawnTable.config[5]] = SpawnTable.config[6];
		values[SpawnTable.config[7]] = SpawnTable.config[8];
		values[SpawnTable.config[9]] = SpawnTable.config[10];
		values[SpawnTable.config[11]] = SpawnTable.config[12];
		values[SpawnTable.config[13]] = SpawnTable.config[14];
		values[SpawnTable.config[15]] = SpawnTable.config[16];

		positions = values;
		// 72 elements, each with a random speed, a step of 5 per index and a random colour from the table
		for (int i = SpawnTable.config[1]; i < SpawnTable.config[17]; i++) {
			// Speed is abs(nextInt % 8) + 3, so 3 to 10, because the remainder lies between -7 and
			// 7; the last index, 71, gets 355.
			items
					.addElement(new Particle(
							x, y, Math.abs(random.nextInt()
									% SpawnTable.config[0])
									+ SpawnTable.config[7], i
									* SpawnTable.config[11], positions[Math
									.abs(random.nextInt() % positions.length)]));
		}
	}

	/** Moves the particles one tick and drops the spent ones; false once none is left. */
	public boolean update() {
		// Walks backwards so that removing an element doesn't shift any element not yet visited.
		for (int i = items.size() - 1; i >= 0; i--) {
			if (!((Particle) items.elementAt(i)).update()) {
				items.removeElementAt(i);
			}
		}
		return !items.isEmpty();
	}

	public void paint(GameGraphics g) {
		for (int i = 0; i < items.size(); i++) {
			Particle particle = (Particle) items.elementAt(i);
			g.setColor(particle.color);
			g.fillRect(particle.x, particle.y, 2, 2);
		}
	}

	public static InputStream openResource(String path) {
		// A path without a leading slash resolves relative to String's package, java.lang; returns
		// null when nothing is found.
		return "".getClass().getResourceAsStream(path);
	}
}
