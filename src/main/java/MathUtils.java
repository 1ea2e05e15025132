public final class MathUtils {

    private static boolean greaterOrEqual(int nextX, int rx) {
        return nextX >= rx;
    }

    public static String[] split(String str, String sep, int pos) {
        String[] ar;
        int p = str.indexOf(sep);
        if (isFound(p)) {
            // The rest of the string is split first, so the deepest call, which finds no
            // separator, creates the array sized for all pieces, and each level writes its own
            // slot on the way back.
            ar = split(str.substring(p + sep.length()), sep, pos + constants[8]);
            "".length();
            // the mask is always zero, so this never returns
            if (((0xb4 ^ 0x9b) & ~(0x4e ^ 0x61)) != 0) {
                return null;
            }
        } else {
            ar = new String[pos + constants[8]];
            // With no separator left, the whole remainder becomes the last piece.
            p = str.length();
        }
        ar[pos] = str.substring(constants[1], p);
        return ar;
    }

    private static boolean isPositive(int nz) {
        return nz > 0;
    }

    // integer square root of the squared distance, refined until it settles
    public static int distance(int x1, int y1, int x2, int y2) {
        int n = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        // A squared sum that overflows int to a negative value also takes this early return.
        if (isNotPositive(n))
            return constants[1];
        int i1 = (n + constants[8]) / constants[9], i0;
        do {
            i0 = i1;
            i1 = i0 / constants[9] + n / (i1 << constants[8]);
        } while (!lessOrEqual(Math.abs(i0 - i1), constants[8]));
        return i1;
    }

    public static int randomInRange(int min, int max) {
        return min + random.nextInt(max - min);
    }

    private static boolean isNonZero(int d) {
        return d != 0;
    }

    public static int nextRandom(int n) {
        return random.nextInt(n);
    }

    private static int compare(long x, long y) {
        return x < y ? -1 : x == y ? 0 : 1;
    }

    private static boolean isNotPositive(int a1) {
        return a1 <= 0;
    }

    private static boolean isNegative(int pr) {
        return pr < 0;
    }

    private static boolean isZero(int diff) {
        return diff == 0;
    }

    private static boolean lessOrEqual(int x1, int x2) {
        return x1 <= x2;
    }
}
