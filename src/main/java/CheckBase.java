// Base of the range checks: the limits a check compares a value against.
public abstract class CheckBase {
    /**
     * Null until a subclass or caller assigns it; check reads it.
     */
    public int[] limits;

    public abstract boolean check(Bounds b);
}
