/*
 * Draws a row's image into a target area, picking the image source by which shared tables are
 * present. With no image cache, the row's cached frame is drawn with numbers[1] as both offsets.
 * With a region table, an in-range entry selects a sub-rectangle of a cached source image.
 * Otherwise the frame draws itself. A missing frame starts a load and the call draws nothing.
 */
package nro;

import javax.microedition.lcdui.Image;

public final class BoardFiller {
	/**
	 * These fields copy the other classes' array references once, when this class initializes.
	 */
	static Image[] sources = ImageLoader.imageCache;
	static int[][] regions = MapDataLoader.grid;
	static Frame[] cells = ImageLoader.images;
	private static int[] numbers = ImageLoader.config;

	/** Loads the image of a row, which then fills it from the next call on. */
	static void loadCell(int row) {
		ImageLoader.loadImage(row);
	}

	public static void fillCell(GameGraphics target, int row, int col,
			int depth, int limit, int step) {
		try {
			if (sources == null) {
				Frame cell;
				if ((cell = cells[row]) == null) {
					loadCell(row);
					return;
				}
				target.fillRegion(
						cell.image, numbers[1],
						numbers[1], cell.image.getWidth(),
						cell.image.getHeight(), limit,
						col, depth, step);
				return;
			} else if (regions != null) {
				// All four rectangle values must be below numbers[13]; otherwise the row's frame
				// is used.
				if (row < regions.length
						&& regions[row] != null
						&& regions[row][numbers[2]] < numbers[13]
						&& regions[row][numbers[4]] < numbers[13]
						&& regions[row][numbers[3]] < numbers[13]
						&& regions[row][numbers[0]] < numbers[13]) {
					// The source index must differ from numbers[0] and point to a loaded image.
					if (regions[row][numbers[1]]
							!= numbers[0]
							&& sources[regions[row][numbers[1]]]
							!= null) {
						target.fillRegion(sources[regions[row][numbers[1]]],
								regions[row][numbers[2]],
								regions[row][numbers[3]],
								regions[row][numbers[4]], regions[row][numbers[0]], limit,
								col, depth, step);
						return;
					}
					// no usable region entry: fall back to the cached cell
					Frame cell;
					if ((cell = cells[row]) == null) {
						loadCell(row);
						return;
					}
					cell.fillInto(
							target, limit, col, depth, step);
					return;
				}
				Frame cell;
				if ((cell = cells[row]) == null) {
					loadCell(row);
					return;
				}
				cell.fillInto(target, limit, col,
						depth, step);
				return;
			} else if (Options.fillMode == FillMode.none()) {
				return;
			}
			Frame cell;
			if ((cell = cells[row]) == null) {
				loadCell(row);
				return;
			}
			cell.fillInto(target,
					limit, col, depth, step);
			return;
		} catch (Exception e) {
			return;
		}
	}

}
