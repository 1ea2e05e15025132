import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AutoTest {
    private int status, flags, level, interval, ticks, steps;
    private long frameTime;
    private Attack task;

    static class Counter extends BaseTask {
        int renders;
        public void render(ScaledGraphics g) { renders++; }
    }

    @Before
    public void save() {
        status = GameState.status; flags = Settings.flags; level = Settings.current().level;
        frameTime = Timing.frameTime; task = Timer.task;
        interval = Timer.interval; ticks = Timer.ticks; steps = Timer.steps;
    }

    @After
    public void restore() {
        GameState.status = status; Settings.flags = flags; Settings.current().level = level;
        Timing.frameTime = frameTime; Timer.task = task;
        Console.updateState(interval, ticks, steps);
        World.units.removeAllElements(); World.selected = World.actionTarget = null;
        World.ready = World.active = World.getCharacter().busy = Target.blocked = false;
        World.posX = World.posY = World.posZ = World.action = World.actionA = World.actionB = 0;
        Modes.PRIMARY = Modes.SECONDARY = 0;
        Modes.special.removeAllElements(); Modes.available.removeAllElements();
        Catalog.labels = new Catalog.Monster[0];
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
    public void poundKeyAwayFromStatus72OnlyPrintsTheNotice() throws Exception {
        pause();
        BaseTask overlay = Screen.overlay;
        try {
            Screen.overlay = null;
            MessageTicker.entries.removeAllElements();
            for (int i = 0; i < 5000; i++) MessageTicker.update(); // the ticker shows no line now
            GameState.status = 71;
            Console.updateState(30, 7, 3);
            GameCanvas.getInstance().keyPressed(Canvas.KEY_POUND);
            assertTrue(Emu.waitFor(new Emu.Check() {
                public boolean ok() { return MessageTicker.entries.size() == 2; }
            }, 10000));
            assertEquals("Đứng ở Okaza để auto", ((EncodedStringEntry) MessageTicker.entries.elementAt(0)).text);
            assertEquals("0", ((EncodedStringEntry) MessageTicker.entries.elementAt(1)).text);
            assertEquals(7, Timer.ticks);
            assertEquals(3, Timer.steps);
        } finally {
            MessageTicker.entries.removeAllElements();
            Screen.overlay = overlay;
            Emu.resumeLoop();
        }
    }

    @Test
    public void atStatus72RunnerRefreshesAndTicksTargetPlusOneTimes() throws Exception {
        pause();
        BaseTask overlay = Screen.overlay;
        Counter screen = new Counter();
        try {
            Screen.overlay = screen;
            GameState.status = 72;
            Timer.task = new Attack();
            Timer.task.applyDamage(0, 7, 8);
            new AutoRunner(59).run();
            assertEquals(60, Timer.ticks);
            assertEquals(2, Timer.steps); // every 30 ticks the attack runs a step
            assertEquals(World.ATTACK, World.action);
            assertEquals(60, screen.renders);
        } finally {
            Screen.overlay = overlay;
            Emu.resumeLoop();
        }
    }

    @Test
    public void applyDamageSetsTheTaskAndToStringNamesTheMonster() {
        Modes.special.addElement(new Integer(7));
        Attack a = new Attack();
        a.radius = 9;
        a.delay = 9;
        a.applyDamage(1, 7, 8);
        assertEquals(7, a.speed);
        assertEquals(8, a.power);
        assertTrue(a.specialMode);
        assertEquals(0, a.radius + a.delay);
        assertEquals("Tàn sát", a.toString());
        Catalog.labels = new Catalog.Monster[] {new Catalog.Monster("Sói"), new Catalog.Monster("Gấu")};
        assertEquals("Tàn sát Gấu", a.toString());
        a.applyDamage(2, 6, 8);
        assertFalse(a.specialMode);
        assertEquals("Tàn sát", a.toString());
        a.damage = -1;
        assertEquals("Tàn sát", a.toString());
    }

    private static World.Unit unit(int x, int y, int z) {
        World.Unit u = new World.Unit();
        u.x = x; u.y = y; u.z = z;
        World.units.addElement(u);
        return u;
    }

    private static int step(Attack a) {
        World.action = World.NONE;
        a.execute();
        return World.action;
    }

    @Test
    public void executeFollowsWorldModesAndSettings() {
        Settings.flags = 0;
        Attack a = new Attack();
        a.applyDamage(2, 7, 8);
        World.Unit near = unit(1, 1, 0), far = unit(9, 9, 0);
        unit(0, 0, 1);
        assertEquals(World.MOVE, step(a)); // not in the task's modes: move there
        assertEquals(7, Modes.PRIMARY);
        assertEquals(8, Modes.SECONDARY);
        assertEquals(World.ATTACK, step(a)); // the nearest unit on the player's layer
        assertSame(near, World.actionTarget);
        assertEquals(2, World.actionA);
        assertSame(near, World.selected);
        assertEquals(World.STRIKE, step(a));
        assertSame(near, World.selected);
        World.active = false;
        assertEquals(World.NONE, step(a));
        World.units.removeElement(near); // killed: its drop is picked up
        assertEquals(World.PICK, step(a));
        assertNull(World.selected);
        assertFalse(World.getCharacter().busy);
        World.ready = true;
        Settings.flags = 1;
        World.posX = 4;
        assertEquals(World.EFFECT, step(a));
        assertEquals(4, World.actionA);
        Modes.available.addElement(new Integer(7));
        assertEquals(World.ATTACK, step(a));
        assertSame(far, World.actionTarget);
        World.selected = null;
        World.getCharacter().busy = true;
        Target.blocked = true;
        Modes.PRIMARY = 5;
        assertEquals(World.MOVE, step(a));
    }

    @Test
    public void taskIsAllowedOnlyAboveItsStartLevel() {
        Settings s = Settings.current();
        s.level = 5;
        Task t = new Task();
        assertFalse(t.isAllowed(s));
        s.level = 6;
        assertTrue(t.isAllowed(s));
        assertEquals("Trả NV", t.toString());
    }

    @Test
    public void autoNhiemVu20KeepsTheConstructorTaskIndex() {
        assertEquals(4, new AutoNhiemVu20(4).taskIndex);
    }

    private static int pixel(int x, int y) {
        Image screen = Image.createImage(Screen.width, Screen.height);
        GameCanvas.getState().paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void tickerSetsTheSpeedAndDrawsPosXTimes() throws Exception {
        pause();
        Effect effect = ImageEffectCache.getEffect((short) 33);
        Image old = effect.image;
        try {
            effect.image = Image.createRGBImage(new int[] {-65536, -65536, -65536, -65536}, 2, 2, false);
            long start = System.nanoTime();
            new Ticker(3, 60, 70).run();
            assertTrue(System.nanoTime() - start >= 3 * 20000000L);
            assertEquals(33, Timing.frameTime);
            assertEquals(0xFF0000, pixel(60, 70));
            new Ticker(0, 90, 100).run();
            new Ticker(-1, 90, 100).run();
            assertEquals(0xFF0000, pixel(60, 70));
            assertEquals(0, pixel(90, 100));
        } finally {
            effect.image = old;
            Emu.resumeLoop();
        }
    }
}
