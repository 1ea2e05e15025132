/*
 * Tests the auto-play: the runner's notice when standing away from the map it needs, Attack's
 * configuration and naming, its step-by-step choice of actions against World, and Task's level
 * gate. Every test changes shared statics in GameState, Settings, Timer, World, Catalog, Modes and
 * Main.client. save copies them before each test and restore writes them back after it, resetting
 * what save did not copy to zeros, nulls and empty lists. Tests that need the running MIDlet start
 * it through Emu.
 */
import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AutoTest {
    /**
     * Copies of the static values a test may change, taken by save and written back by restore.
     */
    private int status, flags, level, interval, ticks, steps, posX, posY, posZ;
    private boolean ready;
    private Object task;
    private Client client;
    private Vector units;
    private Catalog.Monster[] monsters;

    // The tests play on a world of their own, with a client that sends nothing; the server's stays.
    @Before
    public void save() {
        status = GameState.status; flags = Settings.flags; level = Settings.current().level; task = Timer.task;
        interval = Timer.interval; ticks = Timer.ticks; steps = Timer.steps;
        client = Main.client; units = World.units; monsters = Catalog.monsters; ready = World.ready;
        posX = World.posX; posY = World.posY; posZ = World.posZ;
        Main.client = new Client(null);
        World.units = new Vector();
        World.ready = false;
        Catalog.monsters = new Catalog.Monster[0];
    }

    @After
    public void restore() {
        GameState.status = status; Settings.flags = flags; Settings.current().level = level; Timer.task = task;
        // Timer's three counters are put back through Console.updateState with the saved interval,
        // ticks and steps.
        Console.updateState(interval, ticks, steps);
        Main.client = client; World.units = units; Catalog.monsters = monsters; World.ready = ready;
        World.posX = posX; World.posY = posY; World.posZ = posZ;
        // Fields that save did not copy are reset to their defaults, so a selected unit, a busy
        // flag or a listed mode left by one test cannot steer the next.
        World.selected = World.actionTarget = null;
        World.active = World.getCharacter().busy = Target.blocked = false;
        World.action = World.actionA = World.actionB = 0;
        Modes.primary = Modes.secondary = 0;
        Modes.special.removeAllElements(); Modes.available.removeAllElements();
    }

    // A loop just resumed sets running again after its first sleep, so pause only once it runs.
    private static void pause() throws Exception {
        Emu.start();
        Emu.waitFor(new Emu.Check() {
            public boolean ok() { return GameCanvas.running; }
        }, 10000);
        Emu.pauseLoop();
    }

    @Test
    public void runnerAwayFromMap72OnlyPrintsTheNotice() throws Exception {
        pause();
        try {
            MessageTicker.entries.removeAllElements();
            for (int i = 0; i < 5000; i++) MessageTicker.update(); // the ticker shows no line now
            GameState.status = 71;
            Console.updateState(31, 7, 3);
            // The runner is expected to add exactly two ticker lines, the notice and then "0", and
            // to leave Timer.interval at the 31 set by updateState.
            new AutoRunner(5).run();
            assertEquals(2, MessageTicker.entries.size());
            assertEquals("Đứng ở Okaza để auto", ((EncodedStringEntry) MessageTicker.entries.elementAt(0)).text);
            assertEquals("0", ((EncodedStringEntry) MessageTicker.entries.elementAt(1)).text);
            assertEquals(31, Timer.interval);
        } finally {
            MessageTicker.entries.removeAllElements();
            Emu.resumeLoop();
        }
    }

    @Test
    public void configureSetsTheTaskAndToStringNamesTheMonster() {
        // Listing 7 as special makes configure set specialMode for primary mode 7; with primary 6
        // it is false.
        Modes.special.addElement(new Integer(7));
        Attack a = new Attack();
        a.radius = 9;
        a.delay = 9;
        // configure is expected to store both modes and to zero radius and delay, which are set to
        // 9 first so the zeroing shows.
        a.configure(1, 7, 8);
        assertEquals(7, a.primaryMode);
        assertEquals(8, a.secondaryMode);
        assertTrue(a.specialMode);
        assertEquals(0, a.radius + a.delay);
        assertEquals("Tàn sát", a.toString());
        // The first configure argument picks the monster named by toString. With two monsters, 1
        // names the second, while 2 and -1 fall outside and leave the bare name.
        Catalog.monsters = new Catalog.Monster[] {new Catalog.Monster("Sói"), new Catalog.Monster("Gấu")};
        assertEquals("Tàn sát Gấu", a.toString());
        a.configure(2, 6, 8);
        assertFalse(a.specialMode);
        assertEquals("Tàn sát", a.toString());
        a.kind = -1;
        assertEquals("Tàn sát", a.toString());
    }

    /**
     * Adds a unit at the given point to World.units and returns it.
     */
    private static World.Unit unit(int x, int y, int z) {
        World.Unit u = new World.Unit();
        u.x = x; u.y = y; u.z = z;
        World.units.addElement(u);
        return u;
    }

    /**
     * World.action is cleared first, so the returned kind is only what this one execute chose;
     * NONE means it did nothing.
     */
    private static int step(Attack a) {
        World.action = World.NONE;
        a.execute();
        return World.action;
    }

    @Test
    public void executeFollowsWorldModesAndSettings() {
        // The player is at the origin on layer 0. The units at (1,1) and (9,9) share its layer,
        // and the one at (0,0) is on layer 1 and is never chosen.
        World.posX = World.posY = World.posZ = 0;
        Settings.flags = 0;
        Attack a = new Attack();
        a.configure(2, 7, 8);
        World.Unit near = unit(1, 1, 0), far = unit(9, 9, 0);
        unit(0, 0, 1);
        assertEquals(World.MOVE, step(a)); // not in the task's modes: move there
        assertEquals(7, Modes.primary);
        assertEquals(8, Modes.secondary);
        assertEquals(World.ATTACK, step(a)); // the nearest unit on the player's layer
        assertSame(near, World.actionTarget);
        // actionA carries the first configure argument, 2.
        assertEquals(2, World.actionA);
        assertSame(near, World.selected);
        assertEquals(World.STRIKE, step(a));
        assertSame(near, World.selected);
        // With the fight over and the target still in units, a step does nothing.
        World.active = false;
        assertEquals(World.NONE, step(a));
        World.units.removeElement(near); // killed: its drop is picked up
        assertEquals(World.PICK, step(a));
        assertNull(World.selected);
        assertFalse(World.getCharacter().busy);
        // With the world ready and Settings.flags at 1, the step is EFFECT, and actionA carries
        // posX, 4.
        World.ready = true;
        Settings.flags = 1;
        World.posX = 4;
        assertEquals(World.EFFECT, step(a));
        assertEquals(4, World.actionA);
        // Listing 7 as available brings back attacking, and the far unit is the only one left on
        // layer 0.
        Modes.available.addElement(new Integer(7));
        assertEquals(World.ATTACK, step(a));
        assertSame(far, World.actionTarget);
        // Even with no selection, a busy character and Target.blocked set, a primary mode other
        // than 7 makes the step a MOVE first.
        World.selected = null;
        World.getCharacter().busy = true;
        Target.blocked = true;
        Modes.primary = 5;
        assertEquals(World.MOVE, step(a));
    }

    @Test
    public void taskIsAllowedOnlyAboveItsStartLevel() {
        Settings s = Settings.current();
        // Level 5 is refused and 6 allowed, so the gate lies strictly above 5.
        s.level = 5;
        Task t = new Task();
        assertFalse(t.isAllowed(s));
        s.level = 6;
        assertTrue(t.isAllowed(s));
        assertEquals("Trả NV", t.toString());
    }
}
