/*
 * Runs one connection attempt, meant for its own thread: opens a socket to the stored address,
 * attaches its output and input streams to the peer, starts reader and writer threads, records the
 * start time and begins a session with a codec. The static settings array is filled once at class
 * load and read by run. On any exception it waits half a second, then closes the peer and calls
 * its handler.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class ConnectTask
implements Runnable {
    private final String address;
    private Client peer;
    /**
     * Shared by all instances; only indexes 0 to 2 are read.
     */
    private static int[] settings;

    @Override
    public void run() {
        // These flags are set true before the socket opens, and ConnectionCloser starts before any
        // stream exists.
        Client.connected = settings[0] != 0;
        new Thread(new ConnectionCloser()).start();
        this.peer.ready = settings[0] != 0;
        // Because settings[0] is 1, this is the lowest thread priority.
        Thread.currentThread().setPriority(settings[0]);
        this.peer.running = settings[0] != 0;
        try {
            this.peer.socket = (SocketConnection)Connector.open(this.address);
            Client.setStreams(this.peer, this.peer.socket.openDataOutputStream());
            this.peer.input = this.peer.socket.openDataInputStream();
            // Both streams are attached before the reader and writer threads start.
            new Thread(Client.createReader(this.peer)).start();
            this.peer.writer = new Thread(new WriterTask(this.peer));
            this.peer.writer.start();
            this.peer.startTime = System.currentTimeMillis();
            Client.startSession(this.peer, new EncodedStringCodec((byte)settings[1]));
            this.peer.ready = settings[2] != 0;
            System.out.println("Connect ok");
        }
        catch (Exception exception) {
            try {
                Thread.sleep(500L);
            }
            catch (InterruptedException ie) {
                // an interrupted wait still goes on to the cleanup below
            }
            // on failure, unless the client was closed meanwhile, close the peer and notify its handler
            if (Client.connected && notNull(this.peer.handler)) {
                this.peer.close();
                this.peer.handler.finish();
            }
        }
    }

    /**
     * Runs once from the static initializer, so the array exists before any run call.
     */
    private static void initSettings() {
        settings = new int[3];
        ConnectTask.settings[0] = " ".length();
        ConnectTask.settings[1] = -(0x17 ^ 0xC);
        ConnectTask.settings[2] = (0xF9 ^ 0xB6) & ~(0x52 ^ 0x1D);
    }

    private static boolean notNull(Object object) {
        return object != null;
    }

    ConnectTask(Client peer, String address) {
        this.peer = peer;
        this.address = address;
    }

    static {
        ConnectTask.initSettings();
    }
}
