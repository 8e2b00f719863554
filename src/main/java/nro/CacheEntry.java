package nro;

import javax.microedition.lcdui.Image;

import game.ClockService;

/**
 * An entry of the image cache: the image (null while missing), its hit count, when it was last
 * used (s), and the lookups left before a missing image is asked for again.
 */
public final class CacheEntry {
    public Image image;
    public byte hits;
    public long time;
    public int count;

    public CacheEntry() {
    }

    public CacheEntry(Image image, byte hits) {
        this.image = image;
        this.hits = hits;
        this.time = ClockService.now / 1000L;
    }
}
