/*
 * Pairs a one-byte command with either an in-memory output stream for building a payload or an
 * input stream over received bytes. The command-only constructor prepares writing, and
 * encodedBytes returns what was written. The command-and-bytes constructor prepares reading and
 * reports each message to the shared static counter. close shuts whichever data streams exist.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EncodedStringCodec implements Source {
	private DataOutputStream dataOut = null;
	private ByteArrayInputStream inputBytes = null;
	private DataInputStream dataIn = null;
	public byte command = 0;
	private ByteArrayOutputStream outBuffer = null;

	public EncodedStringCodec(byte command) {
		this.command = command;
		this.outBuffer = new ByteArrayOutputStream();
		this.dataOut = new DataOutputStream(this.outBuffer);
	}

	public EncodedStringCodec() {
	}

	/**
	 * Works only after the command-only constructor, since the other constructors leave outBuffer
	 * null.
	 */
	public final byte[] encodedBytes() {
		return this.outBuffer.toByteArray();
	}

	public final DataOutputStream getDataOut() {
		return this.dataOut;
	}

	private static boolean isPresent(Object value) {
		return value != null;
	}

	public final DataInputStream getDataIn() {
		return this.dataIn;
	}

	/**
	 * Each instance built this way is counted once, at construction, in the static receiveCounter.
	 */
	public EncodedStringCodec(byte command, byte[] bytes) {
		this.command = command;
		this.inputBytes = new ByteArrayInputStream(bytes);
		this.dataIn = new DataInputStream(this.inputBytes);
		receiveCounter.countMessage(command, bytes);
	}

	public final void close() {
		try {
			if (isPresent(this.dataIn)) {
				this.dataIn.close();
			}
			if (!isPresent(this.dataOut)) {
				return;
			}
			this.dataOut.close();
			return;
		} catch (IOException exception) {
			"".length();
		}
	}

	// Counts the messages and bytes received in the current session.
	static final ReceiveCounter receiveCounter = new ReceiveCounter();

	public DataInputStream input() {
		return getDataIn();
	}
}
