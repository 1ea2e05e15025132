/**
 * Holds a stat type and its count. formatEntry and describe read lookup without a null check, so
 * the no-arg constructor leaves an object that must have lookup set before formatting.
 */
public final class StatEntry {
    /**
     * The value put in place of "#" in the template; describe also uses it as the upper end of the
     * range it appends.
     */
    public int count;
    /**
     * Shared constants for formatIndex and describe: table[1] and table[2] are formatIndex's
     * divisors, table[3] is the 1 that makes each range inclusive, and most other slots are
     * category codes that describe compares against. It holds 28 slots and is filled once by the
     * static initializer.
     */
    private static int[] table;
    /**
     * The two-arg constructor stores the shared element of StatRegistry.types, so every entry made
     * with the same typeIndex refers to one StatType and sees any change made to it.
     */
    public StatType lookup;
    public byte marker;

    /**
     * isZero, notEqual, isNonZero and isEqual only wrap == and != for the tests in formatIndex,
     * formatEntry and describe.
     */
    private static boolean isZero(final int value) {
        return value == 0;
    }

    // Formats a value stored in hundredths as a decimal ("12", "12.5" or "12.34").
    private static String formatIndex(final int index) {
        // A whole multiple prints with no decimal point.
        if (isZero(index % table[1])) {
            return String.valueOf(index / table[1]);
        }
        // When the remainder divides evenly by table[2], only one fractional digit is printed.
        if (isZero(index % table[2])) {
            // The test is on index itself, not on its remainder by table[1]; the one digit printed
            // is (index % table[1]) / table[2].
            return new StringBuffer().append(index / table[1]).append(".").append(index % table[1] / table[2]).toString();
        }
        // Two parts follow the point, (index % table[1]) / table[2] and then index % table[2],
        // each appended as a plain int with no zero padding.
        return new StringBuffer().append(index / table[1]).append(".").append(index % table[1] / table[2]).append(index % table[2]).toString();
    }

    private static boolean notEqual(final int left, final int right) {
        return left != right;
    }

    public StatEntry() {
    }

    /**
     * typeIndex is an index into StatRegistry.types, which starts as an empty array, so until it
     * is filled every call throws.
     */
    public StatEntry(final int typeIndex, final int count) {
        this.count = count;
        // typeIndex must lie within StatRegistry.types, or an ArrayIndexOutOfBoundsException is
        // thrown.
        this.lookup = StatRegistry.types[typeIndex];
    }

    /**
     * Gives the template with the count in place of "#"; describe produces the same two forms for
     * a category that gets no range.
     */
    public final String formatEntry() {
        // The count is passed through formatIndex only when displayMode equals table[0]. Otherwise
        // it is shown as a plain integer.
        if (isEqual(this.lookup.displayMode, table[0])) {
            return TextUtil.replace(this.lookup.template, "#", formatIndex(this.count));
        }
        return TextUtil.replace(this.lookup.template, "#", String.valueOf(this.count));
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    // Fills the template with the value; depending on the category a "(low-high)" range is appended.
    public final String describe() {
        // Every branch assigns s, so no default is needed.
        String s;
        // Category zero, or any of table[3] to table[9], gets a range of width table[27]. The
        // nested tests below choose the width for the other groups. A category matching none of
        // them is formatted without a range.
        if (isNonZero(this.lookup.category)
                && notEqual(this.lookup.category, table[3])
                && notEqual(this.lookup.category, table[4])
                && notEqual(this.lookup.category, table[5])
                && notEqual(this.lookup.category, table[6])
                && notEqual(this.lookup.category, table[7])
                && notEqual(this.lookup.category, table[8])
                && notEqual(this.lookup.category, table[9])) {
            // Reached by a nonzero category outside table[3] to table[9]; a category equal to
            // table[10], table[11], table[12], table[0] or table[13] fails this test and takes the
            // range of width table[2].
            if (notEqual(this.lookup.category, table[10])
                    && notEqual(this.lookup.category, table[11])
                    && notEqual(this.lookup.category, table[12])
                    && notEqual(this.lookup.category, table[0])
                    && notEqual(this.lookup.category, table[13])) {
                // Third group, table[14] to table[25] together with table[2]: a match fails this
                // test and takes width table[17].
                if (notEqual(this.lookup.category, table[14])
                        && notEqual(this.lookup.category, table[15])
                        && notEqual(this.lookup.category, table[16])
                        && notEqual(this.lookup.category, table[17])
                        && notEqual(this.lookup.category, table[2])
                        && notEqual(this.lookup.category, table[18])
                        && notEqual(this.lookup.category, table[19])
                        && notEqual(this.lookup.category, table[20])
                        && notEqual(this.lookup.category, table[21])
                        && notEqual(this.lookup.category, table[22])
                        && notEqual(this.lookup.category, table[23])
                        && notEqual(this.lookup.category, table[24])
                        && notEqual(this.lookup.category, table[25])) {
                    // Past every group only a category equal to table[26] still gets a range; any
                    // other is formatted as formatEntry does.
                    if (isEqual(this.lookup.category, table[26])) {
                        // table[3] is " ".length(), which is 1, so the range covers exactly the
                        // given width. With width table[15] ("   ".length(), which is 3), a count
                        // of 10 shows "(8-10)".
                        final int low = this.count - table[15] + table[3];
                        // The count inside the template is always plain here, even when
                        // displayMode equals table[0]. low is not clamped: count 1 with this width
                        // of 3 gives 1 - 3 + 1 = -1, shown as "(-1-1)".
                        s = new StringBuffer()
                                .append(TextUtil.replace(this.lookup.template, "#", String.valueOf(this.count)))
                                .append(" (").append(low).append("-").append(this.count).append(")").toString();
                    }
                    else if (isEqual(this.lookup.displayMode, table[0])) {
                        // These two branches repeat formatEntry's output, so a change to how a
                        // value is shown has to be made in both methods to keep them alike.
                        s = TextUtil.replace(this.lookup.template, "#", formatIndex(this.count));
                    }
                    else {
                        s = TextUtil.replace(this.lookup.template, "#", String.valueOf(this.count));
                    }
                }
                else {
                    // This is the same range rule, using width table[17].
                    final int low = this.count - table[17] + table[3];
                    s = new StringBuffer()
                            .append(TextUtil.replace(this.lookup.template, "#", String.valueOf(this.count)))
                            .append(" (").append(low).append("-").append(this.count).append(")").toString();
                }
            }
            else {
                // This is the same range rule, using width table[2].
                final int low = this.count - table[2] + table[3];
                // table[2] here is a range width, the same slot that formatIndex divides by and
                // that the third category group compares against.
                s = new StringBuffer()
                        .append(TextUtil.replace(this.lookup.template, "#", String.valueOf(this.count)))
                        .append(" (").append(low).append("-").append(this.count).append(")").toString();
            }
        }
        else {
            // This is the same range rule, using width table[27].
            final int low = this.count - table[27] + table[3];
            // Category 0 lands here too, because isNonZero fails before any table code is
            // compared.
            s = new StringBuffer()
                    .append(TextUtil.replace(this.lookup.template, "#", String.valueOf(this.count)))
                    .append(" (").append(low).append("-").append(this.count).append(")").toString();
        }
        return s;
    }

    static {
        // The table must be filled before any formatting call reads it.
        initTable();
    }

    /**
     * Several entries serve two roles. table[0], table[2], table[15] and table[17] are both
     * category codes and formatting constants, so changing one value changes both uses.
     */
    private static void initTable() {
        (StatEntry.table = new int[28])[0] = (0x87 ^ 0x8E);
        // table[1] is not a category code; it is only formatIndex's whole-part divisor.
        StatEntry.table[1] = (0x4F ^ 0x2B);
        StatEntry.table[2] = (0x8 ^ 0x2);
        // table[3] has two uses: a category code in the first group and the 1 added to every
        // range's low end.
        StatEntry.table[3] = " ".length();
        StatEntry.table[4] = (0x86 ^ 0x93);
        StatEntry.table[5] = (0x4B ^ 0x16 ^ (0x2C ^ 0x67));
        StatEntry.table[6] = (0x4E ^ 0x5C ^ (0x98 ^ 0x9D));
        StatEntry.table[7] = (0x7 ^ 0x15 ^ (0x2F ^ 0x25));
        StatEntry.table[8] = (0xB5 ^ 0xAC);
        StatEntry.table[9] = (0x69 ^ 0x73);
        StatEntry.table[10] = (106 + 123 - 172 + 103 ^ 56 + 110 - 122 + 122);
        StatEntry.table[11] = (0x7A ^ 0x7D);
        StatEntry.table[12] = (0x5F ^ 0x10 ^ (0x1A ^ 0x5D));
        StatEntry.table[13] = (0x3F ^ 0x45 ^ (0x33 ^ 0x5A));
        StatEntry.table[14] = "  ".length();
        StatEntry.table[15] = "   ".length();
        StatEntry.table[16] = (0x77 ^ 0x21 ^ (0x3 ^ 0x51));
        StatEntry.table[17] = (0xB2 ^ 0xB7);
        StatEntry.table[18] = (73 + 136 - 197 + 153 ^ 56 + 96 - 72 + 94);
        StatEntry.table[19] = (0x5D ^ 0x7F ^ (0x2C ^ 0x2));
        StatEntry.table[20] = (0xDE ^ 0xA0 ^ (0x47 ^ 0x34));
        StatEntry.table[21] = (0xB6 ^ 0xB8);
        StatEntry.table[22] = (0x84 ^ 0x8B);
        StatEntry.table[23] = (0xCC ^ 0x87 ^ (0xF5 ^ 0xAF));
        StatEntry.table[24] = (0x7C ^ 0x6E);
        StatEntry.table[25] = (0x39 ^ 0x2D);
        // table[26] is the only category outside the three groups that gets a range, of width
        // table[15].
        StatEntry.table[26] = (0x2A ^ 0x3A);
        // table[27] is only a range width, for category 0 and the codes table[3] to table[9].
        StatEntry.table[27] = (0x78 ^ 0x4A);
    }
}
