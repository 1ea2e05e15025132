/*
 * Checks startup and the network path against Emu's server. The canvas must be shown, the loop
 * must keep painting, and keys and scaled pointer positions must reach the state. Connecting must
 * get the server to log its first command, and a failed connect must call finish. The closer must
 * time out only a ready, sending connection. The codec must keep its byte layout, and the
 * dispatcher must show chat and ignore malformed packets. Statics of Main, Screen and GameCanvas
 * that a test changes are put back in finally blocks.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.lcdui.Display;
import org.junit.Test;

public class StartTest {
    /**
     * volatile because the game loop thread writes these while the test thread reads them.
     */
    private static volatile int painted;
    private static volatile int lastKey;

    /**
     * Searches the whole ticker queue for an exact text match.
     */
    private static boolean queued(String text) {
        for (int i = 0; i < MessageTicker.entries.size(); i++) {
            if (((EncodedStringEntry) MessageTicker.entries.elementAt(i)).text.equals(text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean waitQueued(final String text) throws Exception {
        return Emu.waitFor(new Emu.Check() {
            public boolean ok() {
                return queued(text);
            }
        }, 20000);
    }

    @Test
    public void startShowsCanvasRunsLoopAndRoutesKeysAndScaledPointers() throws Exception {
        Emu.start();
        GameCanvas canvas = GameCanvas.getInstance();
        assertSame(canvas, Display.getDisplay(Main.getInstance()).getCurrent());
        assertNotNull(GameCanvas.getState());
        // A stub overlay takes keys and counts paints, so the test sees what the canvas and loop
        // pass on.
        Screen.overlay = new BaseTask() {
            public void decode(int key) {
                lastKey = key;
            }

            public void render(ScaledGraphics g) {
                painted++;
            }
        };
        // scale is private, so it is read and set by reflection and restored in finally.
        Field scale = GameCanvas.class.getDeclaredField("scale");
        scale.setAccessible(true);
        Object oldScale = scale.get(canvas);
        try {
            // More than two new paints after this point show that the loop keeps repainting, not
            // just once at start.
            final int seen = painted;
            assertTrue("the loop repaints the state", Emu.waitFor(new Emu.Check() {
                public boolean ok() {
                    return painted > seen + 2;
                }
            }, 20000));
            canvas.keyPressed(53);
            assertEquals(53, lastKey);
            // With scale 3, pointer positions are divided by 3 with integer division: 272 gives
            // 90, not 91, and 121, 211 give 40 and 70.
            scale.setInt(canvas, 3);
            canvas.pointerPressed(180, 272);
            assertEquals(60, InputState.pointerX);
            assertEquals(90, InputState.pointerY);
            assertTrue(InputState.pointerPressed);
            canvas.pointerDragged(150, 240);
            assertEquals(50, InputState.pointerX);
            assertEquals(80, InputState.pointerY);
            canvas.pointerReleased(121, 211);
            assertEquals(40, InputState.pointerX);
            assertEquals(70, InputState.pointerY);
            assertFalse(InputState.pointerPressed);
        } finally {
            scale.set(canvas, oldScale);
            Screen.overlay = null;
        }
    }

    @Test
    public void connectOpensSessionAndFailedConnectCallsFinish() throws Exception {
        Emu.start();
        // Waits for the server to log command -27, then checks the client's flags and socket.
        assertTrue(Emu.waitFor(new Emu.Check() {
            public boolean ok() {
                return Emu.serverLines.contains("command -27");
            }
        }, 20000));
        assertTrue(Client.connected);
        assertTrue(Main.client.running);
        assertNotNull(Main.client.socket);

        // Binding port 0 and closing it yields a local port with nothing listening, so the connect
        // must fail.
        ServerSocket probe = new ServerSocket(0);
        int closedPort = probe.getLocalPort();
        probe.close();
        final boolean[] finished = new boolean[1];
        final Client client = new Client(new Handler() {
            public void apply(String p0, String p1) {
            }

            public void reset() {
            }

            public void finish() {
                finished[0] = true;
            }
        });
        // The connect runs on its own thread; finish on the handler is the only sign of failure,
        // and running must stay false.
        new Thread(new ConnectTask(client, "socket://localhost:" + closedPort)).start();
        assertTrue("finish called", Emu.waitFor(new Emu.Check() {
            public boolean ok() {
                return finished[0];
            }
        }, 20000));
        assertFalse(client.running);
    }

    @Test
    public void closerTimesOutOnlyAConnectionStillOpen() throws Exception {
        Emu.start();
        Client main = Main.client;
        // The loop is paused while Main.client is swapped, and the old client and flag are
        // restored in finally.
        Emu.pauseLoop();
        try {
            Client other = new Client(new InfoHandler());
            other.socket = (SocketConnection) Connector.open(System.getProperty("server"));
            Main.client = other;
            Main.timedOut = false;
            // The closer is interrupted right after start and joined, so the test does not wait
            // out any delay; a client not marked ready must not be timed out.
            Thread closer = new Thread(new ConnectionCloser());
            closer.start();
            closer.interrupt();
            closer.join();
            assertFalse("not ready: left alone", Main.timedOut);

            final int gone = count("client gone");
            // Marked ready and sending, the same client is timed out: sending is cleared, a
            // message is queued and the server logs the socket's close.
            other.ready = true;
            other.sending = true;
            closer = new Thread(new ConnectionCloser());
            closer.start();
            closer.interrupt();
            closer.join();
            assertTrue(Main.timedOut);
            assertFalse(other.sending);
            assertTrue(queued("Hết thời gian chờ kết nối"));
            assertTrue("socket closed", Emu.waitFor(new Emu.Check() {
                public boolean ok() {
                    return count("client gone") > gone;
                }
            }, 20000));
        } finally {
            Main.client = main;
            Main.timedOut = false;
            Emu.resumeLoop();
        }
    }

    private static int count(String line) {
        int n = 0;
        for (int i = 0; i < Emu.serverLines.size(); i++) {
            n += line.equals(Emu.serverLines.elementAt(i)) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void codecRoundTripsAndDispatcherShowsTextAndDropsMalformed() throws Exception {
        // The command byte is kept out of the payload: encodedBytes holds only what was written,
        // 300 as the big-endian short 1, 44, then ab as UTF with length 0, 2.
        EncodedStringCodec out = new EncodedStringCodec((byte) -30);
        out.getDataOut().writeShort(300);
        out.getDataOut().writeUTF("ab");
        byte[] bytes = out.encodedBytes();
        assertArrayEquals(new byte[] {1, 44, 0, 2, 'a', 'b'}, bytes);
        // Reading back with the same command gives the values in the order they were written.
        EncodedStringCodec in = new EncodedStringCodec((byte) -30, bytes);
        assertEquals(-30, in.command);
        assertEquals(300, in.input().readShort());
        assertEquals("ab", in.input().readUTF());

        Emu.start();
        Emu.pauseLoop();
        try {
            // The chat line is shown as the first argument, a colon and a space, then the second
            // argument.
            Client.getInstance().sendChat("T1 kenh", "xin chao");
            assertTrue(waitQueued("T1 kenh: xin chao"));
            int size = MessageTicker.entries.size();
            Dispatcher dispatcher = new MessageDispatcher();
            // A TEXT packet whose length 9 exceeds its one byte of text and a one-byte EFFECT
            // packet must both be dropped without throwing or adding to the ticker.
            dispatcher.process(new EncodedStringCodec(Client.TEXT, new byte[] {0, 9, 'a'}));
            dispatcher.process(new EncodedStringCodec(Client.EFFECT, new byte[] {1}));
            assertEquals(size, MessageTicker.entries.size());
        } finally {
            Emu.resumeLoop();
        }
    }
}
