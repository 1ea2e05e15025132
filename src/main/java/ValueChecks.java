// Small comparison helpers and one state check over shared fields.
public final class ValueChecks {

    private static boolean greaterThan(final int left, final int right) {
        return left > right;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    /**
     * When trackedValue equals flags[16] and no entries are pending, a nonzero flags[13] decides
     * the result; otherwise a nonzero flags[9] does.
     */
    public static boolean checkPending() {
        // Because && short-circuits, pendingEntries.size() is read only after the equality holds.
        if (isEqual(trackedValue, flags[16])
                && isZero(pendingEntries.size())) {
            return isNonZero(flags[13]);
        }
        return isNonZero(flags[9]);
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }

}
