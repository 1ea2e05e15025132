// The effects shown on one owner: updated each frame, drawn behind and in front of it.
public class EffectList {
    private static int[] keys;
    /**
     * Entries are EffectEntry objects; null slots are skipped by every loop here.
     */
    public SynchronizedVector entries;

    private static boolean isZero(final int n) {
        return n == 0;
    }

    static {
        initKeys();
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public EffectList() {
        this.entries = new SynchronizedVector();
    }

    /**
     * Updates each non-null entry and removes finished ones, then clears the list when b is 0 and
     * n is 14, or b is 1 and n is 0.
     */
    public final void update(final byte b, final int n) {
        // The index starts at keys[0], which is 0, and the size is re-read on every pass because
        // removal shrinks the list.
        int n2 = EffectList.keys[0];
        while (isLessThan(n2, this.entries.size())) {
            final EffectEntry entry;
            if (isNotNull(entry = (EffectEntry) this.entries.elementAt(n2))) {
                entry.update();
                if (isNonZero(entry.finished ? 1 : 0)) {
                    this.entries.removeElement(entry);
                    // the next entry moves into this slot
                    --n2;
                    "".length();
                }
            }
            ++n2;
            "".length();
            if (4 < -" ".length()) {
                return;
            }
        }
        // The clearing happens after the update pass, so finished entries have already been
        // removed by then.
        if (isZero(b) && isEqual(n, EffectList.keys[2])) {
            this.entries.removeAllElements();
        }
        if (isEqual(b, EffectList.keys[3]) && isZero(n)) {
            this.entries.removeAllElements();
        }
    }
	
	private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * surface and n pass through unchanged; only the second position depends on the active flag.
     */
    public final void drawBack(final ScaledGraphics surface, final int n, final int n2, final int n3) {
        int n4 = EffectList.keys[0];
        // EffectEntry.drawBack draws only active entries, so every entry drawn here uses the
        // raised position n2 + n3 + 4.
        while (isLessThan(n4, this.entries.size())) {
            final EffectEntry entry;
			if ( isNotNull(entry = (EffectEntry) this.entries.elementAt(n4))) {
                int n5 = n2;
                if ( isNonZero(entry.active ? 1 : 0)) {
                    // Active entries get n2 + n3 + 4 instead of n2; with n2 = 10 and n3 = 20 that
                    // is 34.
                    n5 = n2 + n3 + EffectList.keys[1];
                }
                entry.drawBack(surface, n, n5);
            }
			++n4;
            "".length();
            if (" ".length() == (((0xAE ^ 0x96) & (0x94 ^ 0x80)) & ((0x7B ^ 0x6C) + 132 - 140 + 140) ^ 0 + 11 - -136 + 49 ^ -" ".length())) {
                return;
            }
            continue;
        }
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Table used in place of constants: index 0 is the loop start 0, index 1 the offset 4 for
     * active entries, index 2 the value 14 and index 3 the value 1.
     */
    private static void initKeys() {
        (EffectList.keys = new int[4])[0] = 0;
        EffectList.keys[1] = 4;
        EffectList.keys[2] = 14;
        EffectList.keys[3] = " ".length();
    }

    /**
     * Same placement rule as drawBack, but calls drawFront on each entry.
     */
    public final void drawFront(final ScaledGraphics surface, final int n, final int n2, final int n3) {
        // EffectEntry.drawFront draws only inactive entries, and those always keep n2, so the
        // offset computed below never reaches a drawn entry.
        int n4 = EffectList.keys[0];
        while (isLessThan(n4, this.entries.size())) {
            final EffectEntry entry;
			if ( isNotNull(entry = (EffectEntry) this.entries.elementAt(n4))) {
                int n5 = n2;
                if ( isNonZero(entry.active ? 1 : 0)) {
					n5 = n2 + n3 + EffectList.keys[1];
                }
                entry.drawFront(surface, n, n5);
            }
			++n4;
            "".length();
            if (4 < 3) {
                return;
            }
        }
    }
}
