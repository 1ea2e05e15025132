/*
 * A tappable on-screen button that draws either its own image or a shared button background with a
 * text label, and turns a completed tap into an action. Each call to update runs isTapped, which
 * reads the shared InputState pointer flags and sets the pressed highlight. On a tap, fire hands
 * the index and target to the button's listener, or to Main's onAction when it has none. Its
 * constant values come from the codes table, which the static block fills before any instance is
 * built.
 */
import javax.microedition.lcdui.Image;

public final class ImageButton {
    /**
     * Position starts at 0 (codes[0]); update only reacts when both x and y are positive, so
     * buttons built without a position never fire from a tap.
     */
    public int x = codes[0];
    public int y = codes[0];
    public int width;
    public int height;
    public Image image;
    public int index;
    public String text;
    public boolean pressed;
    public Object target;
    public String[] labels;
    public ActionHandler listener;
    private static int[] codes;

    static {
        initCodes();
    }

    private static boolean isDifferent(Object a, Object b) {
        return !b.equals(a);
    }

    private static void initCodes() {
        codes = new int[6];
        codes[0] = 0;
        codes[1] = 2;
        codes[2] = 3;
        codes[3] = 36;
        codes[4] = 6;
        codes[5] = 1;
    }

    public ImageButton(String t, int index, Object target) {
        this.width = Screen.buttonWidth;
        this.height = Screen.buttonHeight;
        this.pressed = codes[0] != 0;
        this.text = t;
        this.index = index;
        this.target = target;
    }

    // Fires the action when the button has a position and was tapped.
    public final void update() {
        // Clearing the shared pointerPressed flag after firing consumes the press, and the
        // button's own highlight is dropped too.
        if (this.x > 0 && this.y > 0 && this.isTapped()) {
            this.fire();
            InputState.pointerPressed = codes[0] != 0;
            this.pressed = codes[0] != 0;
        }
    }

    public ImageButton(String t, ActionHandler listener, int index, Object target, int x, int y) {
        this.width = Screen.buttonWidth;
        this.height = Screen.buttonHeight;
        this.pressed = codes[0] != 0;
        this.text = t;
        this.index = index;
        this.listener = listener;
        this.target = target;
        this.x = x;
        this.y = y;
        // Width and height are set here a second time; the icon constructor relies on this
        // constructor and then overwrites both with the image size.
        this.width = Screen.buttonWidth;
        this.height = Screen.buttonHeight;
    }

    public final void draw(ScaledGraphics g) {
        if (this.image != null) {
            // Own image: drawn centred on the button position
            g.drawImage(this.image,
                    this.x + ScaledGraphics.getImageWidth(this.image) / codes[1],
                    this.y + ScaledGraphics.getImageHeight(this.image) / codes[1],
                    codes[2]);
            return;
        }
        // With empty text, no background is drawn.
        if (isDifferent(this.text, "")) {
            if (this.pressed) {
                g.drawImage(Images.buttonPressedImage, this.x, this.y, codes[0]);
            } else {
                g.drawImage(Images.buttonImage, this.x, this.y, codes[0]);
            }
        }
        Fonts.standard.drawString(g, this.text, this.x + codes[3], this.y + codes[4], codes[1]);
    }

    /**
     * The second argument is the action index, not a position, so the position stays 0.
     */
    public ImageButton(String t, int index) {
        this.width = Screen.buttonWidth;
        this.height = Screen.buttonHeight;
        this.pressed = codes[0] != 0;
        this.text = t;
        this.index = index;
    }

    public ImageButton(String t, int x, int y) {
        this.width = Screen.buttonWidth;
        this.height = Screen.buttonHeight;
        this.pressed = codes[0] != 0;
        this.text = t;
        this.index = codes[0];
        this.x = x;
        this.y = y;
    }

    // Passes the action to the own listener, or to the application if there is none.
    public final void fire() {
        // An index of 0 or less means no action: the constructor taking only a position sets index
        // to 0, so such a button is drawn but never fires.
        if (this.index > 0) {
            if (this.listener != null) {
                this.listener.handleAction(this.index, this.target);
                return;
            }
            Main.getInstance().onAction(this.index, this.target);
        }
    }

    public ImageButton(String t, ActionHandler listener, int index, Object target) {
        this.width = Screen.buttonWidth;
        this.height = Screen.buttonHeight;
        this.pressed = codes[0] != 0;
        this.text = t;
        this.index = index;
        this.listener = listener;
        this.target = target;
    }

    // An icon button: the image is drawn instead of the text, and the hit area is the image's size.
    public ImageButton(Image image, ActionHandler listener, int index, Object target, int x, int y) {
        this("", listener, index, target, x, y);
        this.image = image;
        this.width = ScaledGraphics.getImageWidth(image);
        this.height = ScaledGraphics.getImageHeight(image);
    }

    // Highlights the button while the pointer is held on it; true once a tap on it is completed.
    public final boolean isTapped() {
        // Highlight is reset on every call, so it only stays on while the pointer is held inside.
        this.pressed = codes[0] != 0;
        // The hit area is 3 pixels larger on each side: a button at x 10 with width 50 accepts
        // pointer x from 7 through 63.
        if (InputState.isPointerIn(this.x - codes[2], this.y - codes[2],
                this.width + codes[4], this.height + codes[4])) {
            if (InputState.pointerPressed) {
                this.pressed = codes[5] != 0;
            }
            // Returns true only when the pointer is released over the button and the input state
            // marks the gesture as a tap.
            if (InputState.pointerReleased && InputState.pointerTapped) {
                return codes[5] != 0;
            }
        }
        return codes[0] != 0;
    }
}
