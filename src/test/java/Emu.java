import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 * Test support: starts the server stand-in from stubs/ and the MIDlet under MicroEmulator, once per test JVM,
 * the way the README's start command does.
 */
public final class Emu {
    /** Lines the server stand-in printed, in order. */
    public static final Vector serverLines = new Vector();
    private static Process server;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        int port;
        // Port 0 asks the system for any free port; the probe is closed so the server can bind
        // that port.
        ServerSocket probe = new ServerSocket(0);
        port = probe.getLocalPort();
        probe.close();
        String java = System.getProperty("java.home") + "/bin/java";
        // The source file runs directly on the same JVM binary, with stderr merged so every line
        // reaches serverLines.
        server = new ProcessBuilder(java, "stubs/StubServer.java", String.valueOf(port)).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
        // A daemon thread drains the output, so the child does not block on a full pipe and the
        // test JVM can exit without waiting for it.
        Thread pump = new Thread() {
            public void run() {
                try {
                    for (String line; (line = out.readLine()) != null;) {
                        serverLines.addElement(line);
                    }
                } catch (Exception ignored) {
                    // the stand-in has stopped
                }
            }
        };
        pump.setDaemon(true);
        pump.start();
        // The hook kills the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                server.destroy();
            }
        });
        // Retries a connection to the port for up to 60 s.
        waitFor(new Check() {
            public boolean ok() {
                try {
                    new Socket("localhost", port).close();
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }, 60000);
        System.setProperty("server", "socket://localhost:" + port);
        Thread host = new Thread() {
            public void run() {
                // Record stores are kept in memory, so each run starts with none. The system class
                // loader makes the MIDlet's classes the same ones the tests read and set.
                org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main"});
            }
        };
        host.setDaemon(true);
        host.start();
        waitFor(new Check() {
            public boolean ok() {
                return GameCanvas.running && Main.getInstance() != null;
            }
        }, 30000);
    }

    /** Stops the game loop, so a test can drive the per-frame parts itself. */
    public static void pauseLoop() throws InterruptedException {
        // Setting running to false ends the loop, and the sleep lets the current frame finish.
        GameCanvas.running = false;
        Thread.sleep(300);
    }

    /** Starts the game loop again, as Main does, and waits until it runs. */
    public static void resumeLoop() throws InterruptedException {
        new Thread(GameCanvas.getInstance()).start();
        waitFor(new Check() {
            public boolean ok() {
                return GameCanvas.running;
            }
        }, 10000);
    }

    /** Something a test waits for. */
    public interface Check {
        boolean ok();
    }

    /** Polls until the check holds; false when the time ran out. */
    public static boolean waitFor(Check check, long millis) throws InterruptedException {
        // Polls every 20 ms. After each sleep the check runs again before the deadline is tested,
        // so a check that holds at the last moment still counts.
        long end = System.currentTimeMillis() + millis;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }
}
