// The info messages: the list of recent lines (merging repeats), the scrolling ticker and the
// bottom panel that shows the current line.
public final class MessageTicker {

    // The shared table of constants; constants, encodedValues, flags and numbers are the same array.
    private static int[] encodedStringsA;
    private static int[] constants;
    private static int[] encodedValues;
    private static int[] flags;
    private static int[] numbers;

    static {
        // The table must be filled before any of its aliases is read.
        initEncodedStringsA();
        constants = encodedStringsA;
        encodedValues = encodedStringsA;
        flags = encodedStringsA;
        numbers = encodedStringsA;
    }

    // The recent lines, oldest first; the ticker takes its next line from the front.
    public static SynchronizedVector entries = new SynchronizedVector();
    // Set when a line arrives while option bit 128 is on.
    public static int dontAdd;
    // The line being shown, and the ticker's phase: 0 slide in, 2 hold, 3 scroll out, 4 pause,
    // 5 take the next line (the start, so nothing is shown until a line is queued).
    private static EncodedStringEntry current;
    private static int state = 5;
    private static int counter;
    // The text's x, its width in its font, the x the text slides in to, and the panel's x.
    private static int textX;
    private static int textWidth;
    private static int targetX;
    private static int panelX;
    // The panel's height: a line of text with a margin of constants[12] above and below.
    private static int boxHeight;

    public static void update() {
        if (isZero(state)) {
            // Move the text part of the way towards the target each call, then snap next to it
            if (isLessThan((textX += (targetX - textX)
                    / numbers[12])
                    - targetX,
                    numbers[12])) {
                textX = targetX
                        + numbers[8];
                // Each phase change resets the counter, so every phase times from zero.
                state = numbers[8];
                counter = numbers[9];
                return;
            }
        } else if (isEqual(state,
                numbers[8])) {
            // Wait until the counter reaches the current message's duration
            if (isAtLeast(counter += numbers[13],
                    current.duration)) {
                state = numbers[12];
                counter = numbers[9];
                return;
            }
        } else if (isEqual(state,
                numbers[12])) {
            // Move the text to the left
            if (isLessThan(textX
                    + textWidth,
                    targetX
                    + Screen.width
                    - numbers[14])) {
                textX -= numbers[15];
                "".length();
                if ((0x98 ^ 0xac ^ (0x80 ^ 0xb0)) < 0) {
                    return;
                }
            } else {
                textX -= numbers[8];
            }
            // Once the text's right end passes targetX, the text has scrolled out and the pause
            // phase begins.
            if (isLessThan(textX
                    + textWidth,
                    targetX)) {
                state = numbers[10];
                counter = numbers[9];
                return;
            }
        } else if (isEqual(state,
                numbers[10])) {
            if (isAtLeast(counter += numbers[13],
                    numbers[6])) {
                state = numbers[16];
                counter = numbers[9];
                return;
            }
        } else if (isEqual(state,
                numbers[16])) {
            // Take the next queued message; one with the same text as the current one is dropped
            if (isPositive(entries.size())) {
                EncodedStringEntry next = (EncodedStringEntry) entries.firstElement();
                entries.removeElementAt(numbers[9]);
                // A message repeating the current text is discarded and the state is left
                // unchanged, so the next call tries the following queued message.
                if (isNotNull(current)
                        && isNonZero(next.text.equals(current.text)
                        ? 1 : 0)) {
                    return;
                }
                current = next;
                // Width is measured in the message's own font, and the scroll phase uses it to
                // find where the text ends.
                textWidth = next.font.stringWidth(current.text);
                counter = numbers[9];
                state = numbers[9];
                // Each new message starts at the right screen edge and slides in again.
                textX = Screen.width;
                return;
            }
            // With the queue empty, the current message is cleared and this state is checked again
            // on every call.
            current = null;
        }
    }

	// Fills the shared table of integer constants used by the other members.
	private static void initEncodedStringsA() {
		// Other members read these values by fixed index, so reordering changes behavior.
		encodedStringsA = new int[21];
		encodedStringsA[ 0] = 23;
		encodedStringsA[ 1] = 450;
		encodedStringsA[ 2] = 130;
		encodedStringsA[ 3] = 260;
		encodedStringsA[ 4] = 80;
		encodedStringsA[ 5] = 160;
		encodedStringsA[ 6] = 10;
		encodedStringsA[ 7] = 60;
		encodedStringsA[ 8] = 2;
		encodedStringsA[ 9] = 0;
		encodedStringsA[10] = 4;
		encodedStringsA[11] = 8;
		encodedStringsA[12] = 3;
		encodedStringsA[13] = 1;
		encodedStringsA[14] = 20;
		encodedStringsA[15] = 6;
		encodedStringsA[16] = 5;
		encodedStringsA[17] = 128;
		encodedStringsA[18] = 7;
		encodedStringsA[19] = 48;
		encodedStringsA[20] = 57;
	}
	
	public static void add(final String item) {
		// Adds only when mergeWithRecent reports the line was neither a repeat nor merged.
		if (isZero(mergeWithRecent(item) ? 1 : 0))
		{
			if (isSet(Settings.flags, encodedStringsA[17]))
			{
				dontAdd = encodedStringsA[13];
			}
			// Drops the oldest entry once the list has reached its limit.
			if (isAtLeast(entries.size(), encodedStringsA[6]))
			{
				// encodedStringsA[9] is 0, so the first element is removed.
				entries.removeElementAt(encodedStringsA[9]);
			}
			// Appending keeps index 0 as the oldest entry, which the limit check removes first.
			entries.addElement(new EncodedStringEntry(item));
		}
	}


    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isAtLeast(int i, int j) {
        return i >= j;
    }

    public static void addEntry(String s, int i, Fonts context) {
        // A null string is ignored entirely, including the status update below.
        if (isNonZero(isNotNull(s) ? 1 : 0)) {
            if (isSet(Settings.flags, constants[17])) {
                dontAdd = constants[13];
            }
            // trim the list once it reaches its limit
            if (isAtLeast(entries.size(), constants[6])) {
                entries.removeElementAt(constants[9]);
            }
            // Removing before appending keeps the list size from growing past the limit.
            entries.addElement(new EncodedStringEntry(s, context, i));
        }
    }

    // Returns true when the line is a repeat or has been folded into an earlier entry
    // that shares its leading prefix; the differing tail is appended after ", ".
    private static boolean mergeWithRecent(String s) {
        if (isNotNull(current)
                && isNotNull(current.text)
                && isNonZero(s.equals(current.text) ? 1 : 0)) {
            return encodedValues[13] != 0;
        }
        if (isPositive(entries.size())
                && isNonZero(s.equals(((EncodedStringEntry) entries.lastElement()).text) ? 1 : 0)) {
            return encodedValues[13] != 0;
        }
        // Lines shorter than encodedValues[11] stop here, which also keeps the
        // substring(encodedValues[9], encodedValues[11]) calls below within the bounds of s.
        if (isLessThan(s.length(), encodedValues[11])) {
            return encodedValues[9] != 0;
        }
        // The line on screen is tried before the last list entry, and only while state is below
        // encodedValues[12]. The length check keeps its substring in range.
        if (isNotNull(current)
                && isNotNull(current.text)
                && isLessThan(state, encodedValues[12])
                && isAtLeast(current.text.length(), encodedValues[11])
                && isNonZero(s.substring(encodedValues[9], encodedValues[11])
                        .equals(current.text.substring(encodedValues[9], encodedValues[11]))
                        ? 1 : 0)) {
            int i = encodedValues[18];
            // skip the shared part, stopping at the first digit or differing character
            while (isLessThan(i, s.length())
                    && isLessThan(i, current.text.length())
                    && (!isAtLeast(s.charAt(i), encodedValues[19])
                            || greaterThan(s.charAt(i), encodedValues[20]))
                    && isEqual(s.charAt(i), current.text.charAt(i))) {
                i++;
                "".length();
                if ("   ".length() >= (0x1e ^ 0x1a)) {
                    return ((0xb2 ^ 0x97) & ~(0xa5 ^ 0x80)) != 0;
                }
            }
            // The suffix begins at the character that stopped the scan. If s ran out first it is
            // empty, but ", " is still appended.
            String suffix = s.substring(i, s.length());
            current.text = current.text + ", " + suffix;
            // The new state is what the check above compares on the next call.
            state = encodedValues[8];
            counter = encodedValues[9];
            return encodedValues[13] != 0;
        }
        String lastText;
        if (isPositive(entries.size())
                && isAtLeast((lastText = ((EncodedStringEntry) entries.lastElement()).text).length(), encodedValues[11])
                && isNonZero(s.substring(encodedValues[9], encodedValues[11])
                        .equals(lastText.substring(encodedValues[9], encodedValues[11]))
                        ? 1 : 0)) {
            int i = encodedValues[18];
            // skip the shared part, stopping at the first digit or differing character
            while (isLessThan(i, s.length())
                    && isLessThan(i, lastText.length())
                    && (!isAtLeast(s.charAt(i), encodedValues[19])
                            || greaterThan(s.charAt(i), encodedValues[20]))
                    && isEqual(s.charAt(i), lastText.charAt(i))) {
                i++;
                "".length();
                if ("   ".length() <= -" ".length()) {
                    return ((0x3b ^ 0x10) & ~(0x1a ^ 0x31)) != 0;
                }
            }
            // The last list entry is rewritten in place; no new entry is added.
            String rest = s.substring(i, s.length());
            ((EncodedStringEntry) entries.lastElement()).text = lastText + ", " + rest;
            "".length();
            return encodedValues[13] != 0;
        }
        // No merge applied; same result as the too-short case.
        return encodedValues[9] != 0;
    }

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
     * When state equals flags[16] and no entries are pending, a nonzero flags[13] decides
     * the result; otherwise a nonzero flags[9] does.
     */
    public static boolean isIdle() {
        // Because && short-circuits, entries.size() is read only after the equality holds.
        if (isEqual(state, flags[16])
                && isZero(entries.size())) {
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

    public static void drawPanel(ScaledGraphics context) {
        boxHeight = Fonts.lineHeight + constants[12] * constants[8];
        int x = panelX;
        int y = Screen.height - constants[0];
        int width = Screen.width;
        // In the expanded layout the panel position depends on the screen width
        if (isNonZero(Screen.expanded ? 1 : 0)) {
            if (greaterThan(Screen.width, constants[1])) {
                x = constants[2];
                width = Screen.width - constants[3];
                "".length();
                if ("  ".length() >= (0x67 ^ 0x63)) {
                    return;
                }
            } else {
                x = constants[4];
                width = Screen.width - constants[5] - constants[6];
            }
            y = Screen.height - constants[7];
            // This static value is read as the starting x on every call, so the non-expanded
            // layout keeps whatever x the last expanded draw left here.
            panelX = x + constants[8];
        }
        if (isNotNull(current)
                && (!isNotNull(Screen.overlay) || isNonZero(Screen.overlay.active))) {
            // Widen the clip back to the full screen first, because the previous call left it
            // narrowed to the panel.
            context.setClip(constants[9], constants[9], Screen.width, Screen.height);
            if (isNonZero(Screen.expanded ? 1 : 0)) {
                Shapes.drawBox(x,
                        y - constants[10],
                        width + constants[6],
                        boxHeight + constants[11],
                        context);
                "".length();
                if ((0x67 ^ 0x63) == "   ".length()) {
                    return;
                }
            } else {
                context.setColor(constants[9]);
                // Start the fill constants[8] left of x and widen it by the same amount, so the
                // right edge stays at x + width.
                context.fillRect(x - constants[8],
                        y,
                        width + constants[8],
                        boxHeight);
            }
            // Restrict drawing to the panel before the label text is drawn
            context.setClip(x, y, width, boxHeight);
            current.font.drawString(context, current.text, textX, y + constants[12], constants[9]);
        }
    }

    private static boolean isSet(int value, int mask) {
        return (value & mask) != 0;
    }
}
