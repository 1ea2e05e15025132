/*
 * Exercises the UI pieces on the live canvas started by Emu: the message ticker and its panel, the
 * chat bar, the native text box, the input dialog and image buttons. Tests that step the ticker or
 * buttons by hand first pause the game loop so it cannot update the same state at once, and resume
 * it in finally. drainTicker runs before and after so queued lines do not leak between tests.
 * Results are read from the shared got vector, from pixel counts of a colour in painted images,
 * and by reflection on private fields and Displayable methods.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import org.junit.Test;

// Info messages and ticker, chat bar, text entry, input dialog, buttons.
public class ScreenTest {
    /**
     * Collects what listeners and tasks report, in order, so a test can check both which fired and
     * how many times.
     */
    private final Vector got = new Vector();
    /**
     * Records the action id and the source together, matching the string the image button test
     * expects.
     */
    private final ActionHandler listener = (id, source) -> got.addElement("action " + id + " " + source);
    private final Runnable task = () -> got.addElement("ran");

    @Test
    public void infoMessagesDropRepeatsFoldSharedStartsAndKeepTheLastTen() throws Exception {
        pause();
        try {
            drainTicker();
            // A repeat of the last queued line is dropped, and a line sharing its start with it is
            // folded in after a comma, so these three adds give one entry; the unrelated short
            // line stays separate.
            MessageTicker.add("You got 5 gold");
            MessageTicker.add("You got 5 gold");
            MessageTicker.add("You got 7 gold");
            MessageTicker.add("short");
            assertEquals(2, MessageTicker.entries.size());
            assertEquals("You got 5 gold, 7 gold", text(0));
            assertEquals("short", text(1));
            // Twelve lines with distinct starts take the queue to fourteen, and only the last ten
            // are kept: the two earlier entries and lines a and b are dropped, leaving c first.
            for (int i = 0; i < 12; i++) {
                MessageTicker.add((char) ('a' + i) + "-th line: 1 item");
            }
            assertEquals(10, MessageTicker.entries.size());
            assertEquals("c-th line: 1 item", text(0));
            // One update takes the first entry off the queue to show it, leaving nine.
            MessageTicker.update();
            assertEquals(9, MessageTicker.entries.size());
            // the line now shown is not queued again, and one sharing its start is folded into it
            MessageTicker.add("c-th line: 1 item");
            MessageTicker.add("c-th line: 2 items");
            assertEquals(9, MessageTicker.entries.size());
            // The shown entry is private, so it is read by reflection with a null target since the
            // field is static.
            EncodedStringEntry shown = (EncodedStringEntry) get(MessageTicker.class, null, "current");
            assertEquals("c-th line: 1 item, 2 items", shown.text);
        } finally {
            drainTicker();
            Emu.resumeLoop();
        }
    }

    @Test
    public void tickerHoldsEachLineForItsDurationSkipsARepeatAndThePanelShowsIt() throws Exception {
        pause();
        try {
            drainTicker();
            // With nothing queued the panel draws nothing, so every pixel of the red fill
            // survives.
            assertTrue(MessageTicker.isIdle());
            Image none = image(0xFF0000);
            MessageTicker.drawPanel(new ScaledGraphics(none.getGraphics()));
            assertEquals(Screen.width * Screen.height, count(none, 0xFF0000, 0, 0, Screen.height));
            // The two counts differ by exactly the difference in durations, so each unit of
            // duration is one update and any fixed cost cancels out.
            assertEquals(40, framesShown(60) - framesShown(20));
        } finally {
            drainTicker();
            Emu.resumeLoop();
        }
    }

    // Frames from taking a line until the next is taken; checks the panel on the way.
    private int framesShown(int duration) {
        // Starts from an empty, idle ticker so the first update takes the first Alpha line.
        drainTicker();
        MessageTicker.addEntry("Alpha line", duration, Fonts.DEFAULT);
        MessageTicker.addEntry("Alpha line", 20, Fonts.DEFAULT);
        MessageTicker.add("Beta line!");
        int n = 0;
        // The 10000 cap ends the loop if the ticker never advances, so a stuck ticker fails the
        // final size check instead of hanging.
        for (; MessageTicker.entries.size() > 1 && n < 10000; n++) {
            MessageTicker.update();
            assertFalse(MessageTicker.isIdle());
            // Frame 15 falls inside even the shorter 20-frame run, so the panel is checked while
            // Alpha shows: the strip from Screen.height - 23, a line height plus 6 tall, must hold
            // black and white pixels and no red.
            if (n == 15) {
                Image panel = image(0xFF0000);
                MessageTicker.drawPanel(new ScaledGraphics(panel.getGraphics()));
                int y = Screen.height - 23, h = Fonts.lineHeight + 6;
                assertTrue(count(panel, 0x000000, 0, y, h) > 0 && count(panel, 0xFFFFFF, 0, y, h) > 0);
                assertEquals(0, count(panel, 0xFF0000, 0, y, h));
            }
        }
        // the queued repeat of the shown line was dropped: the next update takes Beta
        MessageTicker.update();
        assertEquals(0, MessageTicker.entries.size());
        return n;
    }

    @Test
    public void chatBarSendsToItsTargetAtMostOnceASecondAndClosesWhenEmptied() throws Exception {
        Emu.start();
        // The bar is a shared instance, so its field is emptied and the open dialog count reset
        // before it is set up.
        ChatCommandHandler chat = ChatCommandHandler.getInstance();
        chat.textField.setText("");
        Screen.openDialogs = 0;
        // The target adds command plus text for each message and a marker on close, so the order
        // in got shows what was sent and when it closed.
        chat.setTargetCommand(0xFFFF00, new ChatTarget() {
            public void sendMessage(String text, String command) {
                got.addElement(command + text);
            }

            public void close() {
                got.addElement("closed");
            }
        }, "/w ");
        assertTrue(chat.running);
        chat.textField.keyTyped('h');
        chat.textField.keyTyped('i');
        // The button's label goes into the field as typed text, making hi!.
        chat.handleKey(new ImageButton("!", 0));
        // a draft keeps its target
        chat.setTargetCommand(0xFFFFFF, null, "/x ");
        long[] sent = new long[2];
        // The earlier target gets the message under the new command, so the second call changed
        // only the command.
        assertTrue(send(chat, 1, sent));
        assertEquals("/x hi!", got.elementAt(0));
        assertEquals("", chat.textField.getText());
        long first = sent[0];
        // The end of the second successful send is at least 1000 ms after the start of the first,
        // so sends are held to one a second.
        assertTrue(send(chat, 2, sent) && sent[1] - first >= 1000);
        chat.textField.keyTyped('o');
        chat.textField.keyTyped('k');
        // The first 8001 with text in the field leaves the bar open; the second, on the emptied
        // field, closes it and calls the target's close.
        chat.handleAction(8001, null);
        assertTrue(chat.running);
        chat.handleAction(8001, null);
        assertFalse(chat.running);
        assertEquals("closed", got.elementAt(2));
        // a command alone sets no target; emptying the field still closes the bar
        ChatCommandHandler bare = new ChatCommandHandler();
        bare.setCommand("/a ");
        bare.textField.keyTyped('x');
        bare.handleAction(8001, null);
        assertFalse(bare.running);
    }

    // Sends until the target has had n messages; at holds the times around the send that went.
    private boolean send(ChatCommandHandler chat, int n, long[] at) throws Exception {
        // Each poll retries the send action, so a send refused by the one-second limit is tried
        // again until the target has n messages or 5 seconds pass.
        return Emu.waitFor(() -> {
            at[0] = System.currentTimeMillis();
            chat.handleAction(8000, null);
            at[1] = System.currentTimeMillis();
            return got.size() == n;
        }, 5000);
    }

    @Test
    public void textBoxOkHandsTheTextToTheEditedFieldAndOtherCommandsDropIt() throws Exception {
        Emu.start();
        // A fresh field holding old; each pass opens the text box and types typed into it.
        InputField field = new InputField();
        field.setText("old");
        Display display = Display.getDisplay(Main.getInstance());
        for (int i = 0; i < 2; i++) {
            field.showKeyboard();
            assertTrue(Emu.waitFor(() -> display.getCurrent() instanceof TextBox, 10000));
            TextBox box = (TextBox) display.getCurrent();
            box.setString("typed");
            CommandListener l = (CommandListener) call(box, "getCommandListener");
            // The first pass answers with a new Back command, which must leave the field
            // unchanged; the second uses the box's own first command, which must copy the typed
            // text back.
            l.commandAction(i == 1 ? (Command) ((Vector) call(box, "getCommands")).firstElement()
                    : new Command("Back", Command.BACK, 1), box);
            // Either way the display returns to the game canvas before the field is checked.
            assertTrue(Emu.waitFor(() -> display.getCurrent() == GameCanvas.instance, 10000));
            assertEquals(i == 1 ? "typed" : "old", field.getText());
        }
    }

    @Test
    public void inputDialogWrapsThePromptPlacesButtonsTakesKeysAndPaints() throws Exception {
        Emu.start();
        EncodedStringHolder dialog = new EncodedStringHolder();
        String prompt = "Enter the name of the player you want to invite into your party";
        try {
            // Loading makes the dialog the screen overlay, so keys and taps go to it; finally
            // clears the overlay so later tests get the game back.
            dialog.load(prompt, new UiButton("Go", Screen.nextId(), 5, task), 3);
            assertSame(dialog, Screen.overlay);
            String[] lines = (String[]) get(EncodedStringHolder.class, dialog, "lines");
            // The room for a line is the width less the margin on each side; every wrapped line
            // must fit, and joining them with single spaces must give back the prompt, so the wrap
            // breaks only at spaces and drops nothing.
            int room = Screen.width - 2 * (Integer) get(EncodedStringHolder.class, dialog, "margin");
            assertTrue(lines.length > 1);
            StringBuffer all = new StringBuffer();
            for (int i = 0; i < lines.length; i++) {
                assertTrue(lines[i], Fonts.standard.stringWidth(lines[i]) <= room);
                all.append(i > 0 ? " " : "").append(lines[i]);
            }
            assertEquals(prompt, all.toString());
            UiButton left = dialog.leftButton, middle = dialog.middleButton, right = dialog.rightButton;
            // The three buttons share one row below the text field, left to right without overlap.
            assertTrue(left.x + Screen.buttonWidth <= middle.x && middle.x + Screen.buttonWidth <= right.x);
            assertTrue(left.y == middle.y && middle.y == right.y
                    && left.y >= dialog.textField.y + dialog.textField.height);
            GameState state = GameCanvas.getState();
            // Four letters are pressed but only abc is kept, so the field stops at three
            // characters here; key -7 then deletes the last one.
            for (char c = 'a'; c <= 'd'; c++) {
                state.keyPressed(c);
            }
            assertEquals("abc", dialog.textField.getText());
            state.keyPressed(-7);
            assertEquals("ab", dialog.textField.getText());
            // a tap on the middle button, taken by the running game loop
            GameCanvas.getInstance().pointerPressed(middle.x + 10, middle.y + 5);
            GameCanvas.getInstance().pointerReleased(middle.x + 10, middle.y + 5);
            // ran appears only after the loop handles the tap, showing that the middle button is
            // the one built from the Go button and its task.
            assertTrue(Emu.waitFor(() -> got.contains("ran"), 10000));
            Image painted = image(0x000000);
            dialog.render(new ScaledGraphics(painted.getGraphics()));
            // The prompt is drawn in white in a row 77 plus the bottom margin above the bottom of
            // the screen.
            assertTrue(count(painted, 0xFFFFFF, 0, Screen.height - 77 - Fonts.bottomMargin, Fonts.lineHeight) > 0);
            // the typed text shows in the dialog's field on the game screen
            Emu.pauseLoop();
            // The loop is paused so the two paints do not race it; the field painted with ab must
            // show more white than the empty one, so the text itself is drawn.
            int[] shown = new int[2];
            for (int i = 0; i < 2; i++) {
                dialog.textField.setText(i == 0 ? "" : "ab");
                Image screen = image(0x000000);
                state.paint(screen.getGraphics());
                shown[i] = count(screen, 0xFFFFFF, 0, dialog.textField.y + 1, dialog.textField.height - 1);
            }
            assertTrue(shown[1] > shown[0]);
            Emu.resumeLoop();
            // the left button closes the dialog, and keys reach the game again
            state.keyPressed(-6);
            assertNull(Screen.overlay);
            // A key pressed after the close leaves the text at ab, so keys no longer reach the
            // dialog's field.
            state.keyPressed('z');
            assertEquals("ab", dialog.textField.getText());
        } finally {
            Screen.overlay = null;
        }
    }

    @Test
    public void imageButtonFiresOnATapInsideItOnlyAndDraws() throws Exception {
        pause();
        try {
            GameState state = GameCanvas.getState();
            // button reports id 7 with source target; atEdge sits at x 0, clear of both taps;
            // noListener runs its task instead and is moved to the same spot as button.
            ImageButton button = new ImageButton("Ok", listener, 7, "target", 20, 30);
            ImageButton atEdge = new ImageButton("Ok", listener, 8, null, 0, 30);
            ImageButton noListener = new ImageButton("Go", 9, task);
            noListener.x = 20;
            noListener.y = 30;
            // A press with no release fires nothing, so got stays empty.
            state.pointerPressed(25, 35);
            button.update();
            assertTrue(got.isEmpty());
            // The second tap lands ten pixels past the button's right edge and must not fire; the
            // first fires button once and noListener's task once.
            int[][] taps = {{25, 35}, {25 + button.width + 10, 35}};
            for (int i = 0; i < taps.length; i++) {
                state.pointerPressed(taps[i][0], taps[i][1]);
                state.pointerReleased(taps[i][0], taps[i][1]);
                button.update();
                atEdge.update();
                noListener.update();
            }
            assertEquals("action 7 target", got.elementAt(0));
            assertTrue(Emu.waitFor(() -> got.contains("ran"), 10000));
            // Exactly two events in all: one action and one ran, nothing from atEdge or from the
            // outside tap.
            assertEquals(2, got.size());
            Image shown = image(0xFF0000);
            button.draw(new ScaledGraphics(shown.getGraphics()));
            // In a 20-column block one pixel in from the button's corner, over its height less
            // two, no red is left, so drawing fills the button's area.
            assertEquals(0, count(shown, 0xFF0000, 21, 31, button.height - 2));
        } finally {
            // The pointer flags are static and would leave a pending tap for later tests, so they
            // are reset.
            InputState.pointerReleased = false;
            InputState.pointerTapped = false;
            Emu.resumeLoop();
        }
    }

    // Waits for a loop started by an earlier resume to run, so that it is the one stopped.
    private static void pause() throws Exception {
        Emu.start();
        // The wait's result is ignored; pauseLoop runs either way.
        Emu.waitFor(() -> GameCanvas.running, 10000);
        Emu.pauseLoop();
    }

    private static void drainTicker() {
        // Empties the queue, then steps the line still showing until the ticker is idle, capped at
        // 10000 steps, and steps once more.
        MessageTicker.entries.removeAllElements();
        for (int i = 0; i < 10000 && !MessageTicker.isIdle(); i++) {
            MessageTicker.update();
        }
        MessageTicker.update();
    }

    private static String text(int i) {
        return ((EncodedStringEntry) MessageTicker.entries.elementAt(i)).text;
    }

    private static Image image(int color) {
        Image image = Image.createImage(Screen.width, Screen.height);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, Screen.width, Screen.height);
        return image;
    }

    // Pixels of the colour in rows y..y+h, columns x..x+20 (all columns for x 0).
    private static int count(Image image, int color, int x, int y, int h) {
        int w = x == 0 ? Screen.width : 20, n = 0;
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, x, y, w, h);
        for (int i = 0; i < rgb.length; i++) {
            // Alpha is masked off so only the RGB value is compared.
            n += (rgb[i] & 0xFFFFFF) == color ? 1 : 0;
        }
        return n;
    }

    /**
     * Reads a private field by reflection; o is null for a static field.
     */
    private static Object get(Class c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static Object call(Displayable d, String name) throws Exception {
        // Looks the method up on Displayable itself, so its private methods can be called on any
        // subclass such as List or TextBox.
        Method m = Displayable.class.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(d);
    }
}
