/*
 * Holds the mutable state of one record: times, a count with a limit, a label and an entry. Static
 * tables supply the starting values: the label constructor takes its limit from defaults, the
 * six-argument constructor takes its depth fallback, size, mode, index and last from values, and
 * update later replaces id, count and offset together.
 */
package nro;

import game.ClockService;
import util.StringDecoder;

public final class Config
{
  public boolean active;
  public boolean enabled;
  public long startTime;
  public long endTime;
  public int count;
  public int maxCount;
  public int limit;
  public String label;
  public Entry entry;
  private static int[] defaults;
  
  static
  {
    initDefaults();
  }
  
  private static void initDefaults()
  {
    defaults = new int[2];
    defaults[0] = 70;
    defaults[1] = 20;
  }
  
  public Config(String label)
  {
    // first set from defaults[0], then replaced by defaults[1]
    this.limit = defaults[0];
    this.label = label;
    this.limit = defaults[1];
  }
  
  public Config() {}


    public int mode;
    public int id;
    public short level;
    public short kind;
    public int size;


    public long timestamp;
    public int depth;
    public int index;
    private static int[] values;
    public String name;
    /**
     * Reads values[0], which is 1 because the static initializer fills the table before any
     * instance is built.
     */
    public int extra = values[0];
    public int last;
    public int offset;

    private static void initValues() {
        values = new int[4];
        values[0] = 1;
        // always 0
        values[1] = 0xf & ~0xf;
        values[2] = 4;
        values[3] = 6;
    }

    static {
        initValues();
    }

    public Config(int idx, short k, String n, String lbl, int seed, short lvl) {
        new Entry(
            StringDecoder.decode(
                "465D567D5F5E58115058595D5B40434D585F54"
            )
        );
        id = idx;
        kind = k;
        name = n;
        label = lbl;
        level = lvl;
        timestamp = ClockService.now;
        depth = seed;
        // A seed of zero or below falls back to values[0], so seed -3 gives depth 1.
        if (depth <= 0) {
            depth = values[0];
        }
        // size and mode start at 0, index at 4 and last at 6.
        size = values[1];
        mode = values[1];
        index = values[2];
        last = values[3];
    }
    public final void update(int newId, int c, int pos) {
        id = newId;
        count = c;
        offset = pos;
    }
}
