package nro;

import java.util.Vector;

final class Dispatcher implements Runnable
{
	private final Vector queue;
	private static int[] index;
	private Handler handler;
	
	static
	{
		clearIndex();
	}
	
	public final void run()
	{
		while (handler.running)
		{
			try
			{
				if (handler.active) {
					while(queue.size() > 0) {
						// Always takes and removes the head element, so messages are dispatched in
						// the order enqueue added them.
						Message event = (Message)queue.elementAt(index[0]);
						queue.removeElementAt(index[0]);
						Handler.dispatch(handler, event);
					}
				}
				
				try
				{
					// Polls every 10 ms; an interrupt is swallowed, so only handler.running ends
					// the loop.
					Thread.sleep(10L);
				}
				catch (Exception e)
				{}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	// index[0] always ends up as 0
	private static void clearIndex()
	{
		(index = new int[1])[0] = 0x31 & (0x31 ^ -1);
	}
	
	private static Dispatcher instance;

	/** The dispatcher of the last session, or one of its own before any. */
	static Dispatcher getInstance()
	{
		if (instance == null)
		{
			instance = new Dispatcher(new Handler());
		}
		return instance;
	}

	/** The handler registered for a message id, or null. */
	final Handler lookup(byte id)
	{
		return (Handler) Registry.registry.get(new Short(id));
	}

	public Dispatcher(Handler handler)
	{
		instance = this;
		this.handler = handler;
		queue = new Vector();
	}
	
	static Vector queueOf(Dispatcher dispatcher)
	{
		return dispatcher.queue;
	}
	
	public final void enqueue(Message message)
	{
		queue.addElement(message);
	}
}
