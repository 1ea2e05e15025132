// Part 7 of 8 of the class StringTable. This part negates an object's offsets,
// applies a sign to a value and looks up mirrored entries in a value table.
// The fields and helpers used here are declared in the other parts.
public final class StringTable {

    public static void mixInto(OffsetHolder table) {
        table.setOffsets(-table.getOffsetX(), -table.getOffsetY());
        table.fill(StringTable.encodedStringsA[1], StringTable.encodedStringsA[1], Defaults.PRIMARY, Defaults.SECONDARY);
    }

    public static int signed(int index) {
        // Integer.MIN_VALUE negates to itself, so that input comes back unchanged.
        return StringTable.isNonNegative(index) ? index : -index;
    }

    // The table holds one segment; the other segments are read mirrored and/or negated.
    public static final int get(int index) {
        int offset;
        if (StringTable.isValid(offset = StringTable.wrapIndex(index)) && StringTable.isBelow(offset, StringTable.encodedStringsA[2]))
            return StringTable.values[offset];
        // Mirrored: as offset rises toward encodedStringsA[5], the read index falls toward 1.
        if (StringTable.isAtLeast(offset, StringTable.encodedStringsA[2]) && StringTable.isBelow(offset, StringTable.encodedStringsA[5]))
            return StringTable.values[StringTable.encodedStringsA[5] - offset];
        if (StringTable.isAtLeast(offset, StringTable.encodedStringsA[5]) && StringTable.isBelow(offset, StringTable.encodedStringsA[6]))
            return -StringTable.values[offset - StringTable.encodedStringsA[5]];
        // Every offset not matched above lands here, including one that fails isValid, and is read
        // negated and mirrored from encodedStringsA[7].
        return -StringTable.values[StringTable.encodedStringsA[7] - offset];
    }
}
