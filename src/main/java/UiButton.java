// A dialog's soft-key button: a label at a position; firing it runs its action.
public final class UiButton {
    public String label;
    public int id;
    public int action;
    /**
     * Passed, together with action, to whichever handler fire picks.
     */
    public Object target;
    /**
     * Top-left corner of the button. isTapped and draw both use a box of Screen.buttonWidth by
     * Screen.buttonHeight from here.
     */
    public int x;
    public int y;
    // Takes the action instead of the application when set.
    public ActionHandler listener;

    public UiButton(String label, int id, int action, Object target) {
        this.label = label;
        this.id = id;
        this.action = action;
        this.target = target;
    }

    // Passes the action to the own listener, or to the application if there is none.
    public void fire() {
        if (this.listener != null) {
            this.listener.handleAction(this.action, this.target);
            // Return here, so the application does not also get the action.
            return;
        }
        Main.getInstance().onAction(this.action, this.target);
    }

    // True when a tap ended on the button in this frame.
    public boolean isTapped() {
        return InputState.isTappedIn(this.x, this.y, Screen.buttonWidth, Screen.buttonHeight);
    }

    // The button image with the label centred on it.
    public void draw(ScaledGraphics g) {
        g.drawImage(Images.buttonImage, this.x, this.y, 0);
        // Across, the label goes at the button's middle. Down, the spare height is halved: a
        // 30-high button with 12-high lines puts the text 9 below y.
        Fonts.standard.drawString(g, this.label, this.x + Screen.buttonWidth / 2,
                this.y + (Screen.buttonHeight - Fonts.lineHeight) / 2, 2);
    }
}
