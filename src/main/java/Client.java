// The socket client: the connection to the game server, its streams, the reader and writer threads
// and the queue of messages waiting to be sent.
//
// On the wire every message is a command byte, the payload length as an unsigned short, then the
// payload bytes. Commands this client uses:
//   -27 OPEN   client -> server, opens the session (no payload)
//   -28 EFFECT client -> server: short id, asks for an effect image;
//              server -> client: short id, then the PNG bytes of that image
//   -29 CHAT   client -> server: UTF command, UTF text typed in the chat bar
//   -30 TEXT   server -> client: UTF title, UTF text, shown as an info message
//   -31 TABLES server -> client: the data tables, in the layout Entry.load reads
//   -32 WORLD  server -> client: short map id, short level, byte count and UTF names of the monster
//              kinds, byte count of units and each unit's byte kind, short x, short y, byte layer;
//              then the player's place as in PLACE
//   -33 PLACE  server -> client: short x, short y, byte layer, where the player stands
//   -34 ACTION client -> server: byte kind (World), short unit index (-1 for none), int a, int b
//   -35 GONE   server -> client: short index of a unit that has left the world
//   -36 PLAY   server -> client: short frames, short x, short y, plays the effect there (Ticker)
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import javax.microedition.io.SocketConnection;

/**
 * Holds the state shared by the reader thread, the writer and the callers of send. The queue is
 * guarded by its own monitor, while the flags are plain fields.
 */
public final class Client {
    public static final byte EFFECT = -28;
    public static final byte CHAT = -29;
    public static final byte TEXT = -30;
    public static final byte TABLES = -31;
    public static final byte WORLD = -32;
    public static final byte PLACE = -33;
    public static final byte ACTION = -34;
    public static final byte GONE = -35;
    public static final byte PLAY = -36;

    /**
     * Static, so it is shared by every Client. close clears it; nothing in this class sets it.
     */
    public static boolean connected;
    // true while a connect is under way, until the session has started
    public boolean ready;
    public boolean running;
    // true while a message is being written / read
    public boolean sending;
    public boolean receiving;
    public SocketConnection socket;
    public DataInputStream input;
    public DataOutputStream output;
    public Thread writer;
    public long startTime;
    public Handler handler;
    /**
     * First-in first-out queue of outgoing messages. Every access synchronizes on it: send and
     * startSession notify, nextMessage waits, and close calls notifyAll.
     */
    private final Vector queue = new Vector();
    /**
     * Reset at the start of each reader run, so no state carries over from a previous connection.
     */
    private final Dispatcher dispatcher = new MessageDispatcher();

    public Client(Handler handler) {
        this.handler = handler;
    }

    public static Client getInstance() {
        return Main.client;
    }

    /**
     * Sets only the output stream; input is assigned elsewhere.
     */
    static void setStreams(Client client, DataOutputStream output) {
        client.output = output;
    }

    // Reads each message from the server and hands it to the dispatcher until the connection ends.
    static Runnable createReader(final Client client) {
        return new Runnable() {
            public void run() {
                EncodedStringCodec.receiveCounter.reset();
                client.dispatcher.reset();
                try {
                    // running is checked only between messages. A readByte blocked in the middle
                    // of a message ends when close closes the input, which throws into the catch;
                    // lost then does nothing because running is already false.
                    while (client.running) {
                        byte command = client.input.readByte();
                        client.receiving = true;
                        // The length is read as an unsigned short, so it is 0 to 65535. For
                        // example, bytes -30, 0x00, 0x05 give a TEXT message with a 5-byte
                        // payload. A length of 0 gives an empty payload and readFully returns at
                        // once.
                        byte[] payload = new byte[client.input.readUnsignedShort()];
                        client.input.readFully(payload);
                        client.receiving = false;
                        // Dispatch runs on the reader thread, so the next message is not read
                        // until process returns.
                        client.dispatcher.process(new EncodedStringCodec(command, payload));
                    }
                } catch (Exception e) {
                    client.receiving = false;
                    client.lost();
                }
            }
        };
    }

    // The opening message goes before anything queued while connecting.
    static void startSession(Client client, EncodedStringCodec opening) {
        synchronized (client.queue) {
            // Putting the opening message at index 0 sends it before anything queued while
            // connecting.
            client.queue.insertElementAt(opening, 0);
            client.queue.notify();
        }
    }

    public void send(EncodedStringCodec message) {
        synchronized (this.queue) {
            this.queue.addElement(message);
            this.queue.notify();
        }
    }

    // Waits for the next queued message; null once the client is closed.
    EncodedStringCodec nextMessage() {
        synchronized (this.queue) {
            // A while loop rather than an if, so a wakeup with nothing queued waits again. close
            // sets running to false and wakes the waiter, which ends the loop.
            while (this.running && this.queue.size() == 0) {
                try {
                    this.queue.wait();
                } catch (InterruptedException e) {
                    // An interrupt is treated like closing: the writer gets null.
                    return null;
                }
            }
            // Messages still queued when the client closes are never returned; close has also
            // emptied the queue.
            if (!this.running) {
                return null;
            }
            EncodedStringCodec message = (EncodedStringCodec) this.queue.elementAt(0);
            this.queue.removeElementAt(0);
            return message;
        }
    }

    public void requestEffect(short id) {
        EncodedStringCodec message = new EncodedStringCodec(EFFECT);
        try {
            // If writing the payload fails, the message is dropped and nothing is queued.
            message.getDataOut().writeShort(id);
        } catch (IOException e) {
            return;
        }
        this.send(message);
    }

    public void sendChat(String command, String text) {
        EncodedStringCodec message = new EncodedStringCodec(CHAT);
        try {
            message.getDataOut().writeUTF(command);
            message.getDataOut().writeUTF(text);
        } catch (IOException e) {
            return;
        }
        this.send(message);
    }

    public void sendAction(int kind, int unit, int a, int b) {
        EncodedStringCodec message = new EncodedStringCodec(ACTION);
        try {
            DataOutputStream out = message.getDataOut();
            // writeByte and writeShort keep only the low 8 and 16 bits. For example, kind 300 goes
            // out as 44, and unit -1 goes out as 0xFFFF.
            out.writeByte(kind);
            out.writeShort(unit);
            out.writeInt(a);
            out.writeInt(b);
        } catch (IOException e) {
            return;
        }
        this.send(message);
    }

    // Called by the reader or the writer when the connection fails while the client runs.
    synchronized void lost() {
        if (this.running) {
            this.close();
            MessageTicker.add("Mất kết nối");
        }
    }

    public void close() {
        // The flags are cleared before the streams close, so the reader and nextMessage treat the
        // coming failures and wakeups as a stop, not a loss.
        connected = false;
        this.running = false;
        this.ready = false;
        try {
            if (this.input != null) {
                this.input.close();
            }
            if (this.output != null) {
                this.output.close();
            }
            if (this.socket != null) {
                this.socket.close();
            }
        } catch (Exception e) {
            // closing failures are ignored
        }
        // Emptying the queue and calling notifyAll wakes a writer waiting in nextMessage, which
        // then returns null.
        synchronized (this.queue) {
            this.queue.removeAllElements();
            this.queue.notifyAll();
        }
    }
}
