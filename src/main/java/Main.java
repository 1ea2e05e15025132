// The game's MIDlet: shows the game canvas, starts its loop and connects to the server.
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class Main extends MIDlet {
    // used when neither the system property "server" nor the MIDlet property "Server-Address" is set
    private static final String DEFAULT_SERVER = "socket://localhost:19129";
    // the action of a dialog's left button (EncodedStringHolder)
    private static final int CLOSE_DIALOG = 8882;

    public static Client client;
    public static boolean timedOut;
    private static Main instance;
    private boolean started;

    public Main() {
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
        client = new Client(new InfoHandler());
        new Thread(new ConnectTask(client, serverAddress())).start();
    }

    private String serverAddress() {
        String address = System.getProperty("server");
        if (address == null) {
            address = this.getAppProperty("Server-Address");
        }
        if (address == null) {
            address = DEFAULT_SERVER;
        }
        return address;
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
        if (index == CLOSE_DIALOG) {
            Screen.overlay = null;
        }
        if (target instanceof Runnable) {
            new Thread((Runnable) target).start();
        }
    }
}
