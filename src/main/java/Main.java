// The game's MIDlet: shows the game canvas, starts its loop and connects to the server.
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class Main extends MIDlet {
    // used when neither the system property "server" nor the MIDlet property "Server-Address" is set;
    // the option bits (Settings.flags) come from "flags" or "Flags" the same way, default 0
    private static final String DEFAULT_SERVER = "socket://localhost:19129";
    // the action of a dialog's left button (EncodedStringHolder)
    private static final int CLOSE_DIALOG = 8882;

    /**
     * Set once in startApp; destroyApp calls close on it.
     */
    public static Client client;
    public static boolean timedOut;
    private static Main instance;
    private boolean started;

    public Main() {
        // getInstance returns null until the runtime has constructed this MIDlet.
        instance = this;
    }

    public static Main getInstance() {
        return instance;
    }

    protected void startApp() {
        // startApp runs again when the MIDlet resumes; everything is already running then.
        if (this.started) {
            return;
        }
        this.started = true;
        GameCanvas canvas = GameCanvas.getInstance();
        canvas.setState(new GameState());
        Display.getDisplay(this).setCurrent(canvas);
        new Thread(canvas).start();
        // flags must be a decimal integer; anything else makes parseInt throw
        // NumberFormatException out of startApp, and the client below is then never created.
        Settings.flags = Integer.parseInt(setting("flags", "Flags", "0"));
        client = new Client(new InfoHandler());
        // Connecting runs on its own thread, so startApp returns without waiting on the network;
        // the address follows the same property order as flags.
        new Thread(new ConnectTask(client, setting("server", "Server-Address", DEFAULT_SERVER))).start();
    }

    // A setting: the system property, else the MIDlet property, else the default.
    private String setting(String property, String appProperty, String defaultValue) {
        // The system property is tried first, so it overrides the application property; with
        // neither "server" nor Server-Address set, DEFAULT_SERVER is used.
        String value = System.getProperty(property);
        if (value == null) {
            value = this.getAppProperty(appProperty);
        }
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GameCanvas.running = false;
        client.close();
    }

    // Actions of buttons that have no listener of their own: a Runnable target is a task to run;
    // a dialog's left button closes the dialog.
    public void onAction(int index, Object target) {
        // The two checks are independent: a close-dialog action whose target is a Runnable closes
        // the dialog and also starts the task.
        if (index == CLOSE_DIALOG) {
            Screen.overlay = null;
        }
        if (target instanceof Runnable) {
            // Each Runnable target gets a new thread, so onAction returns at once and the task
            // runs alongside the canvas loop.
            new Thread((Runnable) target).start();
        }
    }
}
