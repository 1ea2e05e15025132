// The auto-play's view of the world: the player, the units around it, the unit fought and the last action taken.
import java.util.Vector;

public final class World {
    /**
     * Kinds of action kept in action and sent by act. NONE is 0, so a cleared action reads as
     * none.
     */
    public static final int NONE = 0, MOVE = 1, PICK = 2, ATTACK = 3, STRIKE = 4, EFFECT = 5;
    // The player's position; posZ is the layer it stands on.
    public static int posX, posY, posZ;
    // ready: the world is loaded; active: the player is in a fight.
    public static boolean ready, active;
    // The units (Unit) around the player, and the one it fights (null when none).
    public static Vector units = new Vector();
    public static Unit selected;
    // The last action, the unit it was on (or null) and its two values.
    public static int action;
    public static Unit actionTarget;
    public static int actionA, actionB;
    /**
     * A single final Unit for the player's character that is never replaced, so getCharacter
     * always returns the same object.
     */
    private static final Unit character = new Unit();

    /**
     * Only the entries of units are counted; the character is held apart in character.
     */
    public static int getCount() {
        return units.size();
    }

    public static Unit getCharacter() {
        return character;
    }

    // Keeps the action and sends it to the server with the unit's index in units (-1 for none).
    static void act(int kind, Unit target, int a, int b) {
        action = kind;
        actionTarget = target;
        actionA = a;
        actionB = b;
        // The fields are set before sending, so they hold whatever the send does. The index is
        // taken now, so a target already removed from units is sent as -1.
        Client.getInstance().sendAction(kind, units.indexOf(target), a, b);
    }

    // A unit: the player's character or a monster of the Catalog kind.
    public static final class Unit {
        public int x, y, z, kind;
        // The character still has the drop of its last kill to pick up.
        public boolean busy;
    }
}
