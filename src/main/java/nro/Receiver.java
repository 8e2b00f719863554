package nro;

public interface Receiver
{
	/**
	 * Takes one Message per call; implementations handle each event passed in.
	 */
	void receive(Message event);
}
