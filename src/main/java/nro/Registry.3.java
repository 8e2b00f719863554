package nro;

public final class Registry
{
	public static SyncHashtable registry;

	static
	{
		// The returned value is not used.
		StringDecoder.decode("594C5059114C525C435C514C50");
		registry = new SyncHashtable();
	}

	/**
	 * The short id is boxed to Short, so it matches only Short keys.
	 */
	public static Handler get(short id)
	{
		return (Handler) registry.get(id);
	}

	public static void register(Handler handler)
	{
		registry.put(handler.id, handler);
	}
}
