public class RangeChecker extends CheckBase {

    private static boolean isZero(int i) { return i == 0; }

    private static boolean isLessThan(int i, int i1) { return i < i1; }

    private static boolean isGreaterOrEqual(int i, int i1) { return i >= i1; }

    private static boolean isEqual(int i, int i1) { return i == i1; }

    // Returns the flag in limits[1] when the value reaches limits[0], otherwise the flag in limits[2].
    public boolean check(Bounds b) {
        // A value exactly equal to limits[0] takes this branch; limits must hold at least three
        // entries.
        if (isGreaterOrEqual(b.value, limits[0])) {
            // Any nonzero entry counts as true, not just 1.
            return limits[1] != 0;
        } else {
            return limits[2] != 0;
        }
    }
}
