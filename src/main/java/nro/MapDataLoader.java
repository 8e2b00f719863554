package nro;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import util.StringDecoder;

public final class MapDataLoader
{
	/** The small-image table: per row the big image, then x, y, width and height of its region. */
	public static int[][] grid;
	private static int[] dims = ImageLoader.config;

	static {
		loadGrid();
	}

	private static void loadGrid() {
		try {
			DataInputStream stream;
			short count;
			int i;
			// The first short of the decoded resource sets the row count; every row has dims[6]
			// slots.
			grid = new int[count = (stream = new DataInputStream(new ByteArrayInputStream(Resources.decode(StringDecoder.decode("7E6A6A5D5C595054"))))).readShort()][dims[6]];
			for (i = dims[1]; i < count; ++ i) {
				grid[i][dims[1]] = stream.readUnsignedByte();
				grid[i][dims[2]] = stream.readShort();
				grid[i][dims[3]] = stream.readShort();
				grid[i][dims[4]] = stream.readShort();
				// The fields are read in stream order, so reordering these reads misaligns every
				// later record.
				grid[i][dims[0]] = stream.readShort();
				// Outside the three kept index ranges, entries with any value at or above the limit are dropped
				if ((i < dims[7] || i > dims[8])
				&& (i < dims[9] || i > dims[10])
				&& (i < dims[11] || i > dims[12])
				&& (grid[i][dims[2]] >= dims[13]
				|| grid[i][dims[4]] >= dims[13]
				|| grid[i][dims[3]] >= dims[13]
				|| grid[i][dims[0]] >= dims[13]
				)) grid[i] = null;
			}
		}
		catch (final Exception e) {
			// A failed read leaves grid holding only the rows filled before it.
			e.printStackTrace();
		}
	}
}
