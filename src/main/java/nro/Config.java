package nro;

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
  
  public Config(String paramString)
  {
    // first set from defaults[0], then replaced by defaults[1]
    this.limit = defaults[0];
    this.label = paramString;
    // So limit always ends at 20, whatever label is passed.
    this.limit = defaults[1];
  }
  
  /**
   * Leaves every field at its Java default: limit 0, label and entry null.
   */
  public Config() {}
}
