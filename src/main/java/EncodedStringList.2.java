public final class EncodedStringList {

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isAtLeast(int i, int j) {
        return i >= j;
    }

    public static void addEntry(String s, int i, Context context) {
        // A null string is ignored entirely, including the status update below.
        if (isNonZero(isNotNull(s) ? 1 : 0)) {
            if (matchesValue(SharedState.value, constants[17])) {
                status = constants[13];
            }
            // trim the list once it reaches its limit
            if (isAtLeast(entries.size(), constants[6])) {
                entries.removeElementAt(constants[9]);
            }
            // Removing before appending keeps the list size from growing past the limit.
            entries.addElement(new Entry(s, context, i));
        }
    }

}
