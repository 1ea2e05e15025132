/*
 * Drives two whole flows through the MIDlet started by Emu and checks them by counting lines in
 * Emu.serverLines. In the first, the pound key opens a list of auto tasks, and choosing the first
 * makes the client attack every unit until the world is empty. In the second, repeated attack
 * steps with bit 0 of the settings flags set must reach the effect step and paint the effect at
 * the player's spot. Both tests change shared statics and restore them in finally blocks.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import org.junit.Test;

// Auto-play and effects through the running MIDlet and the server stand-in: the auto tasks on the server's world,
// and the effect the server has played.
public class PlayTest {

    /**
     * Counts lines by prefix rather than finding one, so each repeat of an action adds to the
     * total.
     */
    private static int lines(String start) {
        int n = 0;
        for (int i = 0; i < Emu.serverLines.size(); i++) {
            n += ((String) Emu.serverLines.elementAt(i)).startsWith(start) ? 1 : 0;
        }
        return n;
    }

    private static void startInTheWorld() throws Exception {
        Emu.start();
        // Polls World.ready because login and the world load finish on other threads.
        assertTrue(Emu.waitFor(() -> World.ready, 20000));
    }

    @Test
    public void poundListsTheServersMonstersAndAChosenAttackClearsTheMap() throws Exception {
        startInTheWorld();
        assertEquals(72, GameState.status);
        Display display = Display.getDisplay(Main.getInstance());
        // Clears any overlay left by an earlier test so the key reaches the game rather than a
        // dialog.
        Screen.overlay = null;
        GameCanvas.getInstance().keyPressed(Canvas.KEY_POUND);
        assertTrue(Emu.waitFor(() -> display.getCurrent() instanceof List, 10000));
        List list = (List) display.getCurrent();
        String[] shown = {"Tàn sát Sói", "Tàn sát Gấu", "Trả NV", "Auto Nhiệm Vụ 20"};
        assertEquals(shown.length, list.size());
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], list.getString(i));
        }
        // Taken before the attack so the number of pickup lines can be matched to one per unit.
        int units = World.units.size();
        try {
            list.setSelectedIndex(0, true);
            // The list's command listener is private, so it is fetched by reflection and called
            // with SELECT_COMMAND as a device select would.
            Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
            listener.setAccessible(true);
            ((CommandListener) listener.invoke(list)).commandAction(List.SELECT_COMMAND, list);
            assertTrue(Emu.waitFor(() -> display.getCurrent() == GameCanvas.instance, 10000));
            // each unit is attacked and struck until it is gone, then its drop is picked up
            assertTrue(Emu.waitFor(() -> World.units.isEmpty() && lines("action 2 -1 40 40") == units, 30000));
            // The attack line must come before the strike and the gone notice, compared by their
            // first positions in the log.
            int attack = Emu.serverLines.indexOf("action 3 0 0 0");
            assertTrue(attack >= 0 && Emu.serverLines.indexOf("action 4 0 44 40") > attack);
            assertTrue(Emu.serverLines.indexOf("gone 0") > attack);
        } finally {
            // Clears Timer.task so the chosen auto task does not keep running into later tests.
            Timer.task = null;
        }
    }

    /**
     * Paints the current state into an off-screen image the size of the screen and reads one
     * pixel, masking off alpha to compare plain RGB.
     */
    private static int pixel(int x, int y) {
        Image screen = Image.createImage(Screen.width, Screen.height);
        GameCanvas.getState().paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void anEffectStepShowsTheServersEffectWhereThePlayerStands() throws Exception {
        startInTheWorld();
        int flags = Settings.flags;
        // Settings.flags is shared by every test, so its old value is kept and restored in
        // finally.
        Settings.flags |= 1;
        try {
            Attack attack = new Attack();
            attack.configure(0, Modes.primary, Modes.secondary);
            World.action = World.NONE;
            // Allows up to three steps for the attack to reach the effect step and stops as soon
            // as it does.
            for (int i = 0; i < 3 && World.action != World.EFFECT; i++) {
                attack.execute();
            }
            assertEquals(World.EFFECT, World.action);
            assertTrue(Emu.waitFor(() -> pixel(40, 40) == 0x00FF00, 20000));
            assertTrue(Emu.serverLines.contains("action 5 -1 40 40"));
            // Exactly one such line is expected even though execute may have run up to three
            // times.
            assertEquals(1, lines("command -28"));
            assertEquals(33, Timing.frameTime);
        } finally {
            Settings.flags = flags;
        }
    }
}
