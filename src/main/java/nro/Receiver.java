package nro;

/**
 * The session's receiving thread: reads each message from the server and hands it on to the
 * dispatcher. When the connection ends, the session closes.
 */
public class Receiver implements Runnable
{
	private final Log owner;

	Receiver(Log owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		try
		{
			while (owner.running)
			{
				receive(Message.read(owner.stream));
			}
		}
		catch (Exception e)
		{
		}
		owner.close();
	}

	/**
	 * Takes one Message per call; implementations handle each event passed in.
	 */
	public void receive(Message event)
	{
		owner.dispatcher.enqueue(event);
	}
}
