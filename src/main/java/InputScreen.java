/*
 * Handles commands from a text entry box: only a command labelled OK passes the typed string to
 * the owning canvas, and every command then shows the shared canvas again in full-screen mode.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class InputScreen
        implements CommandListener {
    private final TextBox textBox;
    private static int[] fullScreenFlag;
    private GameCanvas owner;

    static {
        initFlags();
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (toBoolean(command.getLabel()
                .equals(Labels.ok)
                ? 1 : 0)) {
            // Any other label discards the entered text but still returns to the canvas.
            owner.setInputText(textBox.getString());
        }
        Display.getDisplay(Main.getInstance())
                .setCurrent(GameCanvas.instance);
        // the flag is always set, so the canvas goes back to full-screen mode
        GameCanvas.instance.setFullScreenMode(fullScreenFlag[0]
                != 0);
        owner.fullScreen = fullScreenFlag[0]
                != 0;
    }

    /**
     * Nonzero means true, so the label test's 1 or 0 becomes true or false.
     */
    private static boolean toBoolean(int i) {
        return i != 0;
    }

    private static void initFlags() {
        fullScreenFlag = new int[1];
        // A one-character string has length 1, so the flag reads as nonzero.
        fullScreenFlag[0] = " "
                .length();
    }

    InputScreen(GameCanvas owner,
            TextBox box) {
        this.owner = owner;
        this.textBox = box;
    }
}
