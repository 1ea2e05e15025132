/*
 * Runs the game from one canvas, created on first use by getInstance, that passes key, pointer and
 * paint events to the current GameState. Its run loop calls that state's update once per frame and
 * sleeps off the rest of the frame time. The constructor picks a scale factor from the screen's
 * pixel count and copies it to Screen.scale. setState must be called before the thread starts or
 * any event arrives, because every handler uses state directly.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable {
    private static int[] constants;
    static boolean fullScreen;
    public static GameCanvas instance;
    public static volatile boolean running;
    private int cachedHeight;
    private int cachedWidth;
    /**
     * Starts at constants[0], which is 1, so pointer coordinates pass through unchanged unless the
     * constructor picks a larger factor.
     */
    private int scale = constants[0];
    public GameState state;

    public final void run() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException ex) {
            // start the loop anyway
        }
        running = true;

        // Loops until running is cleared elsewhere; when a frame's update throws, the loop waits
        // one second, logs the error and goes on.
        while (isNonZero(running ? 1 : 0)) {
            try {
                long millis = System.currentTimeMillis();
                this.state.update();
                // Only update time is measured: if frameTime were 40 and update took 15 ms, the
                // sleep lasts 25 ms, while an update of 40 ms or more still sleeps 1 ms.
                millis = System.currentTimeMillis() - millis;
                try {
                    // wait out the rest of the frame, or at least 1 ms
                    Thread.sleep(isNegative(compare(millis, Timing.frameTime)) ?
                        Timing.frameTime - millis : 1);
                } catch (InterruptedException ex) {
                    // go on with the next frame
                }
            } catch (Exception e) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException iex) {
                    iex.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }

    protected final void keyPressed(int keyCode) {
        this.state.keyPressed(keyCode);
    }

    protected final void keyReleased(int keyCode) {
        this.state.keyReleased(keyCode);
    }

    public final void setState(GameState s) {
        this.state = s;
    }

    protected final void paint(Graphics g) {
        this.state.paint(g);
    }

    protected final void pointerPressed(int x, int y) {
        // Integer division maps screen pixels to logical pixels; with scale 3 a touch at (301, 95)
        // becomes (100, 31).
        x = x / this.scale;
        y = y / this.scale;

        this.state.pointerPressed(x, y);
    }

    protected final void pointerReleased(int x, int y) {
        x = x / this.scale;
        y = y / this.scale;

        this.state.pointerReleased(x, y);
    }

    protected final void pointerDragged(int x, int y) {
        x = x / this.scale;
        y = y / this.scale;

        this.state.pointerDragged(x, y);
    }

    public final int getCanvasWidth() {
        // At scale 1 the live canvas size is the logical size; otherwise the size cached by the
        // constructor is returned.
        return isEqual(this.scale, constants[0]) ? this.getWidth() :
            this.cachedWidth;
    }

    public final int getCanvasHeight() {
        return isEqual(this.scale, constants[0]) ? this.getHeight() :
            this.cachedHeight;
    }

    public static GameCanvas getInstance() {
        if (isNull(instance)) {
            instance = new GameCanvas();
        }

        return instance;
    }

    public GameCanvas() {
        this.setFullScreenMode(constants[0] != 0);

        Screen.scale = constants[0];

        // large screens get a scaled-down logical resolution
        if (isZero(fullScreen ? 1 : 0)) {
            // Runs only when fullScreen is false; above 1920×1080 pixels the scale is 4, so a
            // 2560×1440 screen gives a logical 642×362, since 2 is added to each divided side.
            if (isGreater(this.getWidth() * this.getHeight(), constants[1])) {
                Screen.scale = this.scale = constants[2];
                this.cachedWidth = this.getWidth() / this.scale + constants[3];
                this.cachedHeight = this.getHeight() / this.scale + constants[3];
                return;
            }
            // Above 480×320 pixels the scale is 3, so 800×480 gives 268×162; smaller screens keep
            // scale 1 and read their size live.
            if (isGreater(this.getWidth() * this.getHeight(), constants[4])) {
                Screen.scale = this.scale = constants[5];
                this.cachedWidth = this.getWidth() / this.scale + constants[3];
                this.cachedHeight = this.getHeight() / this.scale + constants[3];
                return;
            }
            Screen.scale = this.scale = constants[0];
        }
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int val) {
        return val != 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNegative(int val) {
        return val < 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isZero(int val) {
        return val == 0;
    }

    private static int compare(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    static {
        // Must run before any instance is built, because the scale field initializer and the
        // constructor read constants.
        initConstants();
        fullScreen = isNonZero(constants[0]);
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 1;
        constants[1] = 1920 * 1080;
        constants[2] = 4;
        constants[3] = constants[0] + 1;
        constants[4] = 480 * 320;
        constants[5] = constants[0] + constants[3];
    }

    public static GameState getState() {
        // Reads instance directly, so getInstance must have been called first.
        return instance.state;
    }

    public void refresh() {
        this.repaint();
        // serviceRepaints blocks until the queued paint is done, so the frame is drawn by the time
        // refresh returns.
        this.serviceRepaints();
    }

    // Text typed in the system text box goes to the field that opened it.
    public void setInputText(String s) {
        if (!isNull(InputField.editing)) {
            InputField.editing.setText(s);
        }
    }
}
