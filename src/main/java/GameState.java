// The game screen's state: runs the info ticker each frame, paints the info panel, the chat bar and
// any open dialog, and routes keys and pointer events; it is also where typed chat text is sent.
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameState implements ChatTarget {
    private static final int BACKGROUND = 0x000000;
    private static final int CHAT_COLOR = 0xFFFFFF;
    // the auto runner started from this screen runs for about a minute
    private static final long AUTO_MILLIS = 60000L;
    // gap between the auto button and the screen's top right corner
    private static final int MARGIN = 2;

    public static int status;
    /**
     * Hides only the ticker effect; the panel, buttons and overlay still draw.
     */
    public static boolean drawingDisabled;

    private final ImageButton autoButton;
    // the effect the ticker shows, and where
    private Effect effect;
    private int effectX;
    private int effectY;

    public GameState() {
        GameCanvas canvas = GameCanvas.getInstance();
        // Runs first so the layout is set before the button below is built; its width is then used
        // to place it.
        Screen.setSize(canvas.getCanvasWidth(), canvas.getCanvasHeight());
        // No listener: a tap goes to Main.onAction, which opens the choice of auto tasks on a new thread.
        this.autoButton = new ImageButton("Auto", Screen.nextId(),
                new AutoMenu(new AutoRunner((int) (AUTO_MILLIS / AutoRunner.sleepMillis))));
        // Right-aligned: on a screen 240 wide with a button 40 wide, x is 198.
        this.autoButton.x = Screen.width - this.autoButton.width - MARGIN;
        this.autoButton.y = MARGIN;
    }

    public void update() {
        // The overlay, chat buttons and auto button all see the same tap in this frame, because
        // the flags are cleared only after all of them have updated.
        MessageTicker.update();
        if (Screen.overlay != null) {
            Screen.overlay.reset();
        }
        ChatCommandHandler chat = ChatCommandHandler.getInstance();
        if (chat.running) {
            chat.sendButton.update();
            chat.clearButton.update();
        }
        this.autoButton.update();
        // a tap is handled in the frame it ends in
        InputState.pointerReleased = false;
        InputState.pointerTapped = false;
        GameCanvas.getInstance().refresh();
    }

    public void paint(Graphics graphics) {
        // A new wrapper is made on every paint.
        ScaledGraphics g = new ScaledGraphics(graphics);
        // The whole screen is cleared first, so nothing from the previous frame remains.
        g.setColor(BACKGROUND);
        g.fillRect(0, 0, Screen.width, Screen.height);
        // The effect is drawn first, so the panel, buttons and overlay paint over it.
        if (!drawingDisabled && this.effect != null && this.effect.image != null) {
            g.drawImage(this.effect.image, this.effectX, this.effectY, Graphics.HCENTER | Graphics.VCENTER);
        }
        ChatCommandHandler chat = ChatCommandHandler.getInstance();
        // The info panel and the chat bar share the bottom of the screen; an open chat bar hides it.
        if (!chat.running) {
            MessageTicker.drawPanel(g);
            // the panel leaves the clip narrowed to itself
            MathUtils.resetToFullScreen(g);
        }
        this.autoButton.draw(g);
        if (chat.running) {
            chat.sendButton.draw(g);
            chat.clearButton.draw(g);
            chat.textField.draw(g);
        }
        // The overlay is drawn last and sits on top of everything.
        if (Screen.overlay != null) {
            Screen.overlay.render(g);
        }
    }

    // An open dialog takes every key. Otherwise * opens the chat bar, # opens the auto tasks and
    // fire sends the chat text.
    public void keyPressed(int key) {
        if (Screen.overlay != null) {
            Screen.overlay.decode(key);
            return;
        }
        ChatCommandHandler chat = ChatCommandHandler.getInstance();
        if (key == Canvas.KEY_STAR) {
            chat.setTargetCommand(CHAT_COLOR, this, "");
            chat.textField.showKeyboard();
        } else if (key == Canvas.KEY_POUND) {
            // # fires the same button that a tap would.
            this.autoButton.fire();
        } else if (chat.running && GameCanvas.getInstance().getGameAction(key) == Canvas.FIRE) {
            chat.sendButton.fire();
        }
    }

    // no key acts on release
    public void keyReleased(int key) {
    }

    public void pointerPressed(int x, int y) {
        // Pointer events are only recorded here; buttons read them in the next update.
        InputState.press(x, y);
    }

    public void pointerReleased(int x, int y) {
        InputState.release(x, y);
    }

    public void pointerDragged(int x, int y) {
        InputState.drag(x, y);
    }

    // Ticker: readies effect id; its image comes from the cache, the record store, the bundled
    // resources or, failing those, a request to the server.
    public void advance(int id) {
        // The cast keeps the low 16 bits, so for example id 40000 becomes -25536.
        this.effect = ImageEffectCache.getEffect((short) id);
    }

    // Ticker: shows effect id centred on x, y; this screen has the one layer, so layer is not used.
    public void draw(byte layer, int id, int x, int y) {
        // There is only one effect slot, so a second call before the next paint replaces the
        // first.
        this.advance(id);
        this.effectX = x;
        this.effectY = y;
    }

    // Sends the chat bar's text to the server.
    public void sendMessage(String text, String command) {
        // Swaps the arguments into the command-then-text order that sendChat expects.
        Client.getInstance().sendChat(command, text);
    }

    // Hides the chat bar.
    public void close() {
        ChatCommandHandler.getInstance().running = false;
    }
}
