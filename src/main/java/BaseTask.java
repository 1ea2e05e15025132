// The base of the dialogs shown over the game: up to three soft-key buttons, fired by keys or taps;
// an auto task (AutoNhiemVu20) keeps the index of the task it runs here.
public class BaseTask {
    // The soft keys and the select key of the usual phone key maps.
    private static final int KEY_LEFT_SOFT = -6;
    private static final int KEY_RIGHT_SOFT = -7;
    private static final int KEY_SELECT = -5;

    public UiButton leftButton;
    public UiButton middleButton;
    public UiButton rightButton;
    // Nonzero lets the info panel draw over this dialog.
    public int active;
    // Index of the task run, -1 when none is set.
    public int taskIndex;

    /**
     * Until this runs, taskIndex holds Java's default of 0, which is a valid index rather than
     * "none".
     */
    protected void initialize() {
        this.taskIndex = -1;
    }

    // The left and right soft keys fire the left and right buttons, the select key the middle one.
    public void decode(int key) {
        // Any other key is ignored, and a key whose button slot is null does nothing.
        if (key == KEY_LEFT_SOFT) {
            fire(this.leftButton);
        } else if (key == KEY_RIGHT_SOFT) {
            fire(this.rightButton);
        } else if (key == KEY_SELECT) {
            fire(this.middleButton);
        }
    }

    // The frame's step: a button tapped in this frame fires.
    public void reset() {
        // At most one button fires per frame, in the order left, middle, right, even if several
        // report a tap.
        if (this.leftButton != null && this.leftButton.isTapped()) {
            this.leftButton.fire();
        } else if (this.middleButton != null && this.middleButton.isTapped()) {
            this.middleButton.fire();
        } else if (this.rightButton != null && this.rightButton.isTapped()) {
            this.rightButton.fire();
        }
    }

    /**
     * Buttons are drawn left, middle, right, so where they overlap a later one paints over an
     * earlier one.
     */
    public void render(ScaledGraphics g) {
        if (this.leftButton != null) {
            this.leftButton.draw(g);
        }
        if (this.middleButton != null) {
            this.middleButton.draw(g);
        }
        if (this.rightButton != null) {
            this.rightButton.draw(g);
        }
    }

    /**
     * The null check lets a dialog leave any of the three slots empty.
     */
    private static void fire(UiButton button) {
        if (button != null) {
            button.fire();
        }
    }
}
