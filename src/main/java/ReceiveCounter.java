// Keeps count of the messages and payload bytes received since the session started.
final class ReceiveCounter {
	public int messages;
	public long bytes;

	// Called with every message read from the server.
	public synchronized void countMessage(byte command, byte[] data) {
		this.messages++;
		// data must not be null and command is not counted; both methods are synchronized, so a
		// reset never lands between the two increments.
		this.bytes += data.length;
	}

	// A new session counts from zero.
	public synchronized void reset() {
		this.messages = 0;
		this.bytes = 0;
	}
}
