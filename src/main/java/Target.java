// Base of the attack tasks: where the task hunts, and the steps it takes on the World.
public abstract class Target {
    // Picking up is blocked (a busy character is then not made to pick up).
    public static boolean blocked;
    // Primary and secondary mode the task hunts in; specialMode: any secondary mode will do.
    public int primaryMode;
    public int secondaryMode;
    public boolean specialMode;
    // How far from the player a unit is looked for (0: any distance), and the wait asked with a move (ms).
    public int radius;
    public int delay;

    // A unit is selected to strike.
    public static boolean isReady() {
        return World.selected != null;
    }

    // Strikes the selected unit; it stays selected only when again is true.
    public static void strikeTarget(boolean again) {
        // World.selected must be set (check isReady first); its own x and y are passed as the
        // strike position.
        World.act(World.STRIKE, World.selected, World.selected.x, World.selected.y);
        if (!again) {
            World.selected = null;
        }
    }

    // Calls the server-assisted effect where the player stands.
    public static void applyEffect() {
        World.act(World.EFFECT, null, World.posX, World.posY);
    }

    // Drops the selected unit once it has left the world (killed): its drop is then left to pick up.
    protected final void prepare() {
        // Units leave the list through MessageDispatcher's GONE handling; the busy flag set here
        // is cleared again by finishAttack.
        if (World.selected != null && !World.units.contains(World.selected)) {
            World.selected = null;
            World.getCharacter().busy = true;
        }
    }

    // With no unit selected the player is not in a fight.
    protected final void resetState() {
        World.active = false;
    }

    // Picks up the drop of the last kill where the player stands.
    protected final void finishAttack() {
        World.getCharacter().busy = false;
        World.act(World.PICK, null, World.posX, World.posY);
    }

    // No mode chosen, no distance limit, no wait.
    protected void reset() {
        // -1 stands for no mode in these task fields; Modes holds the player's own modes, not
        // these.
        this.primaryMode = -1;
        this.secondaryMode = -1;
        this.specialMode = false;
        this.radius = 0;
        this.delay = 0;
    }

    // Attacks unit (null when none was found) as a monster of the given kind; the player is then in a fight.
    protected final void attackTarget(int kind, World.Unit unit) {
        World.active = true;
        // The kind goes in act's x slot and 0 in its y slot; unit may be null.
        World.act(World.ATTACK, unit, kind, 0);
    }

    // The unit on layer z nearest to x, y, within radius when radius is set; null when none.
    protected final World.Unit findTarget(int x, int y, int z) {
        World.Unit found = null;
        long best = 0;
        for (int i = 0; i < World.units.size(); ++i) {
            World.Unit u = (World.Unit) World.units.elementAt(i);
            // Squared distances in long, so no square root is taken and large coordinates do not
            // overflow: a unit at (3, 4) seen from (0, 0) gives d = 25, inside radius 5 (25 <= 25)
            // but not radius 4 (16).
            long d = (long) (u.x - x) * (u.x - x) + (long) (u.y - y) * (u.y - y);
            // Strict < keeps the first of equally near units in list order; units on another layer
            // z are never chosen, however close.
            if (u.z == z && (this.radius <= 0 || d <= (long) this.radius * this.radius) && (found == null || d < best)) {
                found = u;
                best = d;
            }
        }
        return found;
    }

    // Selects the unit at index in World.units; a negative index (-1) selects the unit last acted on.
    protected final void selectTarget(int index) {
        // A negative index takes World.actionTarget, which may be null; a non-negative index past
        // the list throws from elementAt.
        World.selected = index < 0 ? World.actionTarget : (World.Unit) World.units.elementAt(index);
    }

    // Moves the player into the primary and secondary mode; the World keeps the move's radius and delay.
    protected final void moveTo(int primary, int secondary, int radius, int delay) {
        Modes.primary = primary;
        Modes.secondary = secondary;
        // radius and delay travel in act's x and y slots; Modes is updated before the request is
        // sent, whether or not the move later succeeds.
        World.act(World.MOVE, null, radius, delay);
    }
}
