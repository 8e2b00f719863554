/*
 * Raw-typed Hashtable whose clear, put and remove are final, synchronized and delegate directly to
 * the inherited versions.
 */
package nro;

import java.util.Hashtable;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class SyncHashtable extends Hashtable
{
	public final synchronized void clear() 
	{
		super.clear();
	}

	public final synchronized Object put(final Object key, final Object value) 
	{
		return super.put(key, value);
	}

	public final synchronized Object remove(final Object key) 
	{
		return super.remove(key);
	}
}
