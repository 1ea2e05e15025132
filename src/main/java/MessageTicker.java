public final class MessageTicker {

    public static void update() {
        if (isZero(state)) {
            // Move the text part of the way towards the target each call, then snap next to it
            if (lessThan((pos += (target - pos)
                    / numbers[12])
                    - target,
                    numbers[12])) {
                pos = target
                        + numbers[8];
                // Each phase change resets the counter, so every phase times from zero.
                state = numbers[8];
                counter = numbers[9];
                return;
            }
        } else if (isEqual(state,
                numbers[8])) {
            // Wait until the counter reaches the current message's duration
            if (reached(counter += numbers[13],
                    current.duration)) {
                state = numbers[12];
                counter = numbers[9];
                return;
            }
        } else if (isEqual(state,
                numbers[12])) {
            // Move the text to the left
            if (lessThan(pos
                    + textWidth,
                    target
                    + ScreenInfo.width
                    - numbers[14])) {
                pos -= numbers[15];
                "".length();
                if ((0x98 ^ 0xac ^ (0x80 ^ 0xb0)) < 0) {
                    return;
                }
            } else {
                pos -= numbers[8];
            }
            // Once the text's right end passes target, the text has scrolled out and the pause
            // phase begins.
            if (lessThan(pos
                    + textWidth,
                    target)) {
                state = numbers[10];
                counter = numbers[9];
                return;
            }
        } else if (isEqual(state,
                numbers[10])) {
            if (reached(counter += numbers[13],
                    numbers[6])) {
                state = numbers[16];
                counter = numbers[9];
                return;
            }
        } else if (isEqual(state,
                numbers[16])) {
            // Take the next queued message; one with the same text as the current one is dropped
            if (isPositive(queue.size())) {
                TickerMessage next = (TickerMessage) queue.firstElement();
                queue.removeElementAt(numbers[9]);
                // A message repeating the current text is discarded and the state is left
                // unchanged, so the next call tries the following queued message.
                if (notNull(current)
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
                pos = ScreenInfo.width;
                return;
            }
            // With the queue empty, the current message is cleared and this state is checked again
            // on every call.
            current = null;
        }
    }
}
