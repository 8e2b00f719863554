/*
 * Holds one server's settings as public fields. The static block fills a shared two-slot defaults
 * array at class load. Each new instance copies slot 0 into both timeout fields and slot 1 into
 * zoneId, giving 0, 0 and 50.
 */
package nro;

public final class ServerConfig {
    
    // Configuration array - shared across instances
    private static int[] configValues;
    
    /**
     * The array is already filled here, because class initialization finishes before any instance
     * initializer runs.
     */
    public int fallbackTimeout = configValues[0]; // config[0] = 0
    
    public int zoneId;
    
    public int timeout;
    
    static {
        initDefaults();
    }
    
    private static void initDefaults() {
        configValues = new int[2];  // allocate config array
        configValues[0] = 0;        // config[0] = 0
        configValues[1] = 0x32;     // config[1] = 0x32 = 50
    }
    
    public ServerConfig() {
        this.zoneId = configValues[1];
        this.timeout = configValues[0];
    }
    public String serverName = "";
    public String serverHost = "";
    public String version;
    public String motd;
    public int maxPlayers;
    public int maxConnections;
    public int port;
    public int tickRate;
    public boolean ready;
    public boolean open;
    public Context manager;
    public int state;
    
}
