/*
 * Draws one frame of an image by id, using either a shared cached image chosen through the grid
 * row of that id or the per-id Frame in the images array. When the image needed is not loaded yet,
 * it is requested and nothing is drawn, so a later call draws it. Any exception while drawing is
 * swallowed.
 */
package nro;


import javax.microedition.lcdui.Image;

public final class FloodFill {
	static Image[] board = ImageLoader.imageCache;
	static int[][] rows = MapDataLoader.grid;
	static Frame[] cells = ImageLoader.images;
	private static int[] layout = ImageLoader.config;

	/** Takes the image of an id from the image cache, which asks the server for a missing one. */
	static void requestImage(int id) {
		CacheEntry entry = ImageCache.getOrLoad(String.valueOf(id), ImageCache.cache);
		if (entry.image != null) {
			// Only a loaded image is stored, so a missing id stays null and is requested again on
			// the next call.
			cells[id] = new Frame(entry.image, id);
		}
	}
	public static void fill(GameGraphics g, int id, int frame, int x, int y, int width, int height, int transform, int anchor) {
		try {
			Frame node;
			if (board == null) {
				if ((node = cells[id]) == null) {
					requestImage(id);
				} else {
					// Source y is frame times width, so frames are stacked with a step of width.
					g.drawRegion(node.image, layout[1], frame * width, width, height, transform, x, y, anchor);
				}
			} else if (rows != null) {
				// The shared image is used only when every checked entry of the row is in range.
				if (id >= rows.length || rows[id] == null || rows[id][layout[2]] >= layout[13] || rows[id][layout[4]] >= layout[13] || rows[id][layout[3]] >= layout[13] || rows[id][layout[0]] >= layout[13]) {
					if ((node = cells[id]) == null) {
						requestImage(id);
					} else {
						node.draw(g, transform, frame, x, y, width, height, anchor);
					}
					return;
				}

				// When this row entry equals layout[0] or its board slot is empty, drawing falls
				// back to the per-id frame.
				if (rows[id][layout[1]] != layout[0] && board[rows[id][layout[1]]] != null) {
					g.drawRegion(board[rows[id][layout[1]]], layout[1], frame * width, width, height, transform, x, y, anchor);
				} else if ((node = cells[id]) == null) {
					requestImage(id);
				} else {
					node.draw(g, transform, frame, x, y, width, height, anchor);
				}
			} else {
				// On this screen nothing is drawn or requested.
				if (Screen.current == ScreenManager.getScreen()) {
					return;
				}

				if ((node = cells[id]) == null) {
					requestImage(id);
				} else {
					node.draw(g, transform, frame, x, y, width, height, anchor);
				}
			}

		} catch (Exception e) {
		}
	}
}
