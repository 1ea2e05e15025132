// The auto-play's modes: the primary and secondary mode the player is in now, and the listed special and available modes.
import java.util.Vector;

public final class Modes {
    // Mode the player is in (the area) and its secondary mode (the part of it); a move sets both.
    public static int primary;
    /**
     * Target.moveTo sets both before it asks World for the move.
     */
    public static int secondary;
    // Modes (Integer) where any secondary mode will do.
    public static Vector special = new Vector();
    // Modes (Integer) whose targets come back by themselves, so no effect is called there.
    public static Vector available = new Vector();

    public static boolean isSpecial(int mode) {
        // Vector.contains compares with equals, so a fresh Integer matches a stored one of the
        // same value; the search is linear in the list.
        return special.contains(new Integer(mode));
    }

    public static boolean isAvailable(int mode) {
        return available.contains(new Integer(mode));
    }
}
