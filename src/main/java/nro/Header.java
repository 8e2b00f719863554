/*
 * Plain data holder for a title, sizes, count and timestamp.
 */
package nro;

public final class Header {
    public String title;
    public short width, height, depth;
    public int count;
    public long timestamp;

    /**
     * Takes height, depth, width in that order; all are short, so a swapped argument still
     * compiles.
     */
    public Header(
        int count,
        String title,
        short height,
        short depth,
        short width,
        long timestamp
        ) {
        this.count = count;
        this.title = title;
        this.height = height;
        this.depth = depth;
        this.width = width;
        this.timestamp = timestamp;
    }

    /**
     * Not set by the constructor, so these start at zero.
     */
    public byte tag;
    public byte mode;
    public short code;
}
