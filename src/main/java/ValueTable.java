// The value tables an EncodedStringTable picks from, indexed by an entry's index.
public final class ValueTable {
    /**
     * These fields have no initialiser, so each array stays null until it is assigned elsewhere.
     * All are read with the same entry index.
     */
    public static int[] firstCaseThird;
    public static int[] firstCaseSecond;
    public static int[] secondCaseThird;
    public static int[] secondCaseSecond;
    public static int[] thirdCaseThird;
    public static int[] thirdCaseSecond;
    public static int[] firstValues;
}
