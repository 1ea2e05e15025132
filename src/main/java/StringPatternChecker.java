public final class StringPatternChecker {

    // Returns true when the line is a repeat or has been folded into an earlier entry
    // that shares its leading prefix; the differing tail is appended after ", ".
    private static boolean check(String s) {
        if (notNull(pendingEntry)
                && notNull(pendingEntry.text)
                && isNonZero(s.equals(pendingEntry.text) ? 1 : 0)) {
            return encodedValues[13] != 0;
        }
        if (isPositive(history.size())
                && isNonZero(s.equals(((TextEntry) history.lastElement()).text) ? 1 : 0)) {
            return encodedValues[13] != 0;
        }
        // Lines shorter than encodedValues[11] stop here, which also keeps the
        // substring(encodedValues[9], encodedValues[11]) calls below within the bounds of s.
        if (lessThan(s.length(), encodedValues[11])) {
            return encodedValues[9] != 0;
        }
        // The pending entry is tried before history, and only while mergeMode is below
        // encodedValues[12]. The length check keeps its substring in range.
        if (notNull(pendingEntry)
                && notNull(pendingEntry.text)
                && lessThan(mergeMode, encodedValues[12])
                && atLeast(pendingEntry.text.length(), encodedValues[11])
                && isNonZero(s.substring(encodedValues[9], encodedValues[11])
                        .equals(pendingEntry.text.substring(encodedValues[9], encodedValues[11]))
                        ? 1 : 0)) {
            int i = encodedValues[18];
            // skip the shared part, stopping at the first digit or differing character
            while (lessThan(i, s.length())
                    && lessThan(i, pendingEntry.text.length())
                    && (!atLeast(s.charAt(i), encodedValues[19])
                            || greaterThan(s.charAt(i), encodedValues[20]))
                    && sameChar(s.charAt(i), pendingEntry.text.charAt(i))) {
                i++;
                "".length();
                if ("   ".length() >= (0x1e ^ 0x1a)) {
                    return ((0xb2 ^ 0x97) & ~(0xa5 ^ 0x80)) != 0;
                }
            }
            // The suffix begins at the character that stopped the scan. If s ran out first it is
            // empty, but ", " is still appended.
            String suffix = s.substring(i, s.length());
            pendingEntry.text = pendingEntry.text + ", " + suffix;
            // The new mergeMode is what the check above compares on the next call.
            mergeMode = encodedValues[8];
            mergeFlag = encodedValues[9];
            return encodedValues[13] != 0;
        }
        String lastText;
        if (isPositive(history.size())
                && atLeast((lastText = ((TextEntry) history.lastElement()).text).length(), encodedValues[11])
                && isNonZero(s.substring(encodedValues[9], encodedValues[11])
                        .equals(lastText.substring(encodedValues[9], encodedValues[11]))
                        ? 1 : 0)) {
            int i = encodedValues[18];
            // skip the shared part, stopping at the first digit or differing character
            while (lessThan(i, s.length())
                    && lessThan(i, lastText.length())
                    && (!atLeast(s.charAt(i), encodedValues[19])
                            || greaterThan(s.charAt(i), encodedValues[20]))
                    && sameChar(s.charAt(i), lastText.charAt(i))) {
                i++;
                "".length();
                if ("   ".length() <= -" ".length()) {
                    return ((0x3b ^ 0x10) & ~(0x1a ^ 0x31)) != 0;
                }
            }
            // The last history entry is rewritten in place; no new entry is added.
            String rest = s.substring(i, s.length());
            ((TextEntry) history.lastElement()).text = lastText + ", " + rest;
            "".length();
            return encodedValues[13] != 0;
        }
        // No merge applied; same result as the too-short case.
        return encodedValues[9] != 0;
    }
}
