// A one-line text field: filled by typed keys, key buttons or the system text box; draws its prefix and text.
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public final class InputField implements ActionHandler {
    // The field the system text box is open for; the canvas hands the typed text back to it.
    public static InputField editing;

    // The clear key of the usual phone key maps.
    private static final int KEY_CLEAR = -8;
    // The caret shows for this many frames, then hides for as many.
    private static final int BLINK_FRAMES = 5;
    // Gap between the frame and the text.
    private static final int PADDING = 2;

    public String name;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean visible;
    public boolean focused;
    // Shown before the text, not part of it.
    public String prefix;
    // The field's own soft-key button: it deletes the last character.
    public UiButton button;

    private String text = "";
    /**
     * Limits typed and key-button input and sets the TextBox maximum. setText does not enforce it,
     * and TextBox requires its initial text to fit within this limit.
     */
    private int maxLength = 100;
    private int color = 0xFFFFFF;
    private int frames;

    public InputField() {
        // Fonts.lineHeight is read at construction, so a field built before Fonts.measure runs is
        // only PADDING high.
        this.height = Fonts.lineHeight + PADDING;
        this.button = new UiButton("Xóa", Screen.nextId(), 0, this);
        this.button.listener = this;
    }

    // The field's button was fired.
    public void handleAction(int id, Object source) {
        deleteLastChar();
    }

    public String getText() {
        return this.text;
    }

    public void setText(String s) {
        this.text = s;
    }

    public void setMaxLength(int length) {
        this.maxLength = length;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void deleteLastChar() {
        if (this.text.length() > 0) {
            // On empty text this does nothing, so repeated deletes are harmless.
            this.text = this.text.substring(0, this.text.length() - 1);
        }
    }

    // A key button of the on-screen keyboard: its text is typed.
    public void handleKey(ImageButton key) {
        append(key.text);
    }

    // A printable key types its character; the clear key deletes the last one.
    public void keyTyped(int key) {
        // The clear key is tested first because its code is below ' ' and would otherwise be
        // ignored.
        if (key == KEY_CLEAR) {
            deleteLastChar();
        } else if (key >= ' ') {
            append(String.valueOf((char) key));
        }
    }

    private void append(String s) {
        // All or nothing: with 99 characters and a limit of 100, appending "ab" is rejected whole
        // rather than cut to "a".
        if (this.text.length() + s.length() <= this.maxLength) {
            this.text = this.text + s;
        }
    }

    // Opens the system text box on this field's text; InputScreen hands the result back on OK.
    public void showKeyboard() {
        editing = this;
        TextBox box = new TextBox(this.prefix, this.text, this.maxLength, TextField.ANY);
        box.addCommand(new Command(Labels.ok, Command.OK, 1));
        // InputScreen is given the canvas to return to once the box closes.
        box.setCommandListener(new InputScreen(GameCanvas.instance, box));
        Display.getDisplay(Main.getInstance()).setCurrent(box);
    }

    // The frame's step: the caret blinks, and a tap on the field opens the text box.
    public void update() {
        // The counter grows every update. The caret shows while frames / 5 is even, so frames 0 to
        // 4 show it and 5 to 9 hide it.
        this.frames++;
        if (this.visible && InputState.isTappedIn(this.x, this.y, this.width, this.height)) {
            // A tap sets focused, and nothing in this class clears it.
            this.focused = true;
            showKeyboard();
        }
    }

    // The frame, then the prefix and text; a text too long for the field shows its end.
    public void draw(ScaledGraphics g) {
        if (!this.visible) {
            return;
        }
        g.setColor(this.color);
        g.drawRect(this.x, this.y, this.width, this.height);
        String shown = this.prefix == null ? this.text : this.prefix + this.text;
        int textWidth = Fonts.standard.stringWidth(shown);
        int room = this.width - PADDING * 2;
        // For example, with width 100 the room is 96; a text 120 wide starts 24 to the left, so
        // its end lines up at the right edge.
        int textX = this.x + PADDING - (textWidth > room ? textWidth - room : 0);
        // The clip sits one pixel inside the frame, so text shifted left does not paint over or
        // outside the border.
        g.setClip(this.x + 1, this.y + 1, this.width - 1, this.height - 1);
        Fonts.standard.drawString(g, shown, textX, this.y + 1, 0, this.color);
        if (this.focused && this.frames / BLINK_FRAMES % 2 == 0) {
            // The caret is drawn at the end of the shown text, after its last character.
            g.drawLine(textX + textWidth, this.y + PADDING, textX + textWidth, this.y + this.height - PADDING);
        }
        // The clip is reset because setClip would otherwise narrow everything drawn afterwards.
        MathUtils.resetToFullScreen(g);
    }
}
