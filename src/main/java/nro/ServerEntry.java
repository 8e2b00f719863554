/*
 * Ties a server config and title to one slot of an owner's values, which getValue reads by index.
 */
package nro;

public final class ServerEntry {
    public ServerConfig info;
    
    public ServerTitle title;
    
    public ConfigSource owner;
    
    // Index into the owner's values
    public int index;
    
    public boolean enabled;

    public final int getValue() {
        return owner.values[index].value;
    }
}
