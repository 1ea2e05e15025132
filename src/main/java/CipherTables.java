import java.util.Calendar;
import java.util.TimeZone;

public final class CipherTables {

    public static int scaledShift(int index, int factor) {
        int lowerBits = mixValue(offsetOf(index));
        // The product is shifted, since * binds tighter than >>; 5 * 3 >> 2 gives 3.
        return lowerBits * factor >> config[4];
    }

    /**
     * Fills the short table with the source values in reverse order and the int table
     * with the shifted source values divided by them.
     */
    public static void initTables() {
        shortTable = new short[config[0]];
        intTable = new int[config[0]];
        int i = config[1];
        while (isBefore(i, config[2])) {
            shortTable[i] = sourceValues[config[2] - i];
            if (isSet(shortTable[i])) {
                intTable[i] = config[3];
            } else {
                // The shift runs before the division, so the quotient keeps config[4] fraction
                // bits: source 3, shift 8, divisor 2 gives 384.
                intTable[i] = (sourceValues[i] << config[4]) / shortTable[i];
            }
            i++;
        }
    }

    /**
     * The whole && chain is the ternary's condition.
     */
    public static boolean hitTest(int x, int y, int left, int top, int width, int height) {
        return isInside(x, left)
                && inRange(x, left + width)
                && isInside(y, top)
                && inRange(y, top + height) ? config[8] != 0 : config[1] != 0;
    }

    private static boolean isNonNegative(int slot) {
        return slot >= 0;
    }

    public static Calendar createGmt7Calendar() {
        // A fixed +07:00 offset with no daylight saving.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }
}
