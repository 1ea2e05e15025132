/**
 * Holds an attack task on a monster kind that configure sets and that execute advances one step
 * per call. Each execute first prepares. If the inherited ready check holds and the world is
 * active, it strikes. Otherwise it resets, then finishes, applies an effect, attacks a target
 * found at the world position, or moves. The static values array is filled once at class load and
 * supplies the constants execute passes on.
 */
public final class Attack
extends Target
{

    private static boolean isNonNegative(final int i) {
        return i >= 0;
    }
    
    public int kind;
    private static int[] values;
    
    public final String toString() {
        // kind is an index into Catalog.monsters. Negative or out-of-range values fall
        // back to the bare label.
        if (isNonNegative(this.kind) && isLess(this.kind, Catalog.monsters.length)) {
            return new StringBuffer("T\u00e0n s\u00e1t ").append(Catalog.monsters[this.kind].name).toString();
        }
        return "T\u00e0n s\u00e1t";
    }
    
    // Fills values with 1, 5 and -1.
    private static void initValues() {
        (Attack.values = new int[3])[0] = " ".length();
        Attack.values[1] = (0xE ^ 0xB);
        Attack.values[2] = -" ".length();
    }
    
    /**
     * When the ready check passes but the world is inactive, the call does nothing after prepare.
     */
    public final void execute() {
        this.prepare();
        if (isNonZero(Target.isReady() ? 1 : 0)) {
            if (isNonZero(World.active ? 1 : 0)) {
                // values[0] is 1, so this always passes true.
                Target.strikeTarget(Attack.values[0] != 0);
                return;
            }
        }
        else {
            this.resetState();
            if (isZero(Target.blocked ? 1 : 0) && isNonZero(World.getCharacter().busy ? 1 : 0)) {
                this.finishAttack();
                return;
            }
            // The effect or attack path needs the primary mode to match, and either a special mode
            // or a matching secondary mode. Anything else falls through to moveTo.
            if (isEqualCheck(this.primaryMode, Modes.primary) && (!isZero(this.specialMode ? 1 : 0) || isEqualCheck(this.secondaryMode, Modes.secondary))) {
                // The effect path needs a world count below values[1], which is 5, and an
                // unavailable primary mode.
                if (isNonZero(World.ready ? 1 : 0) && isNonZero(Settings.isEnabled() ? 1 : 0) && isLess(World.getCount(), Attack.values[1]) && isZero(Modes.isAvailable(Modes.primary) ? 1 : 0)) {
                    Target.applyEffect();
                    return;
                }
                this.attackTarget(this.kind, this.findTarget(World.posX, World.posY, World.posZ));
                this.selectTarget(Attack.values[2]);
                return;
            }
            this.moveTo(this.primaryMode, this.secondaryMode, this.radius, this.delay);
        }
    }
    
    /**
     * super.reset runs before the fields are assigned. specialMode is derived from primaryMode
     * only here.
     */
    public final void configure(final int kind, final int primaryMode, final int secondaryMode) {
        super.reset();
        this.primaryMode = primaryMode;
        this.secondaryMode = secondaryMode;
        this.specialMode = Modes.isSpecial(primaryMode);
        this.kind = kind;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isEqualCheck(final int n, final int n2) {
        return n == n2;
    }
    
    static {
        initValues();
    }
}
