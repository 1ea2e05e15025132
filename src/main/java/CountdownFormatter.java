/**
 * Turns the time left until a deadline into a short countdown text in one static method, backed by
 * small sign-test helpers. The remaining whole seconds are worked out from the deadline, offset
 * and current clock, then split into days and hours, hours and minutes, or minutes and seconds,
 * depending on how large they are. A second chain of checks picks the text layout, zero-padding
 * the smaller unit. Only the clock is read, so calls are independent and need no ordering.
 */
public final class CountdownFormatter {

    /**
     * Formats the time left until a deadline as a short text of days and hours, hours and
     * minutes, minutes and seconds, or seconds alone.
     *
     * @param endEpochMillis the epoch timestamp (in milliseconds) when the countdown ends
     * @param offsetMillis   an offset in milliseconds added to the end time
     * @return a formatted string like "2d05h", "8h20m" or "07s", or an empty string if the time is up
     */
    public static String formatTimeLeft(long endEpochMillis,
            int offsetMillis) {
        String empty = "";
        long totalSeconds;
        // The int offset is widened to long before the sum, and the division truncates, so a
        // deadline less than a full second away yields 0 seconds and the empty result, the same as
        // a deadline already passed.
        if (isNotPositive(compareLongs(totalSeconds = (endEpochMillis
                + offsetMillis - System.currentTimeMillis()) / 1000L, 0L))) {
            return "";
        }
        // The minutes and seconds start as whole-total values, so the minute-range step below only
        // has to reduce seconds, and the under-a-minute step needs no minute change because the
        // total divided by 60 is already 0.
        long days = 0L;
        long hours = 0L;
        long minutes = totalSeconds / 60L;
        long seconds = totalSeconds;
        // The thresholds are inclusive, so exactly 86400 seconds is the day range with days 1 and
        // hours 0, which later prints as "1d".
        if (isNonNegative(compareLongs(totalSeconds,
                86400L))) {
            // Example: 190800 seconds gives days 2, and the remainder 18000 gives hours 5. The
            // minutes value is left at the whole-total count and is never printed in this range.
            days = totalSeconds / 86400L;
            hours = totalSeconds % 86400L / 3600L;
            "".length();
            if (" ".length() > " ".length()) {
                return null;
            }
        } else if (isNonNegative(compareLongs(totalSeconds,
                3600L))) {
            // Example: 30000 seconds gives hours 8, and the remainder 1200 gives minutes 20.
            hours = totalSeconds / 3600L;
            minutes = totalSeconds % 3600L / 60L;
            "".length();
            if ("   ".length() == 0) {
                return null;
            }
        } else if (isNonNegative(compareLongs(totalSeconds,
                60L))) {
            // Example: 125 seconds keeps minutes 2 from the earlier division and reduces seconds
            // to 5.
            seconds = totalSeconds % 60L;
            "".length();
            if ((0x89 ^ 0x8d) < "   ".length()) {
                return null;
            }
        } else {
            // Below 60 seconds the minutes are already 0, so only the seconds matter.
            seconds = totalSeconds;
        }
        String formatted;
        // Days are positive only when the total reached 86400, hours only in the hour range, so
        // these checks follow the same tiers as the split above.
        if (isPositive(compareLongs(days,
                0L))) {
            if (isNonNegative(compareLongs(days,
                    10L))) {
                String part;
                // A zero hour part is dropped, for example "3d". Hours from 1 to 9 get a leading
                // zero, so 2 days 5 hours prints "2d05h".
                if (isNegative(compareLongs(hours,
                        1L))) {
                    part = new StringBuffer().append(days).append("d").toString();
                    "".length();
                    if ("   ".length() < 0) {
                        return null;
                    }
                } else if (isNegative(compareLongs(hours,
                        10L))) {
                    part = new StringBuffer().append(days).append("d0").append(hours).append("h").toString();
                    "".length();
                    if (-(0x7f ^ 0x7b) > 0) {
                        return null;
                    }
                } else {
                    // Hours of 10 or more are printed as they are, for example "4d17h".
                    part = new StringBuffer().append(days).append("d").append(hours).append("h").toString();
                }
                formatted = part;
                "".length();
                if (-"   ".length() > 0) {
                    return null;
                }
            } else {
                if (isNonNegative(compareLongs(days,
                        10L))) {
                    return empty;
                }
                String part;
                if (isNegative(compareLongs(hours,
                        1L))) {
                    part = new StringBuffer().append(days).append("d").toString();
                    "".length();
                    if (null != null) {
                        return null;
                    }
                } else if (isNegative(compareLongs(hours,
                        10L))) {
                    part = new StringBuffer().append(days).append("d0").append(hours).append("h").toString();
                    "".length();
                    if (((0xda ^ 0xc3) & ~(0xb7 ^ 0xae)) != ((0x96 ^ 0xad) & ~(0x5d ^ 0x66))) {
                        return null;
                    }
                } else {
                    part = new StringBuffer().append(days).append("d").append(hours).append("h").toString();
                }
                formatted = part;
                "".length();
                if (((0x31 ^ 0x37) & ~(0x52 ^ 0x54)) != 0) {
                    return null;
                }
            }
        } else if (isPositive(compareLongs(hours,
                0L))) {
            if (isNonNegative(compareLongs(hours,
                    10L))) {
                String part;
                // As with days, a zero minute part is dropped ("8h"), 1 to 9 minutes are padded
                // ("8h05m"), and larger values print as is ("8h20m").
                if (isNegative(compareLongs(minutes,
                        1L))) {
                    part = new StringBuffer().append(hours).append("h").toString();
                    "".length();
                    if (" ".length() < 0) {
                        return null;
                    }
                } else if (isNegative(compareLongs(minutes,
                        10L))) {
                    part = new StringBuffer().append(hours).append("h0").append(minutes).append("m").toString();
                    "".length();
                    if ((" ".length() & (" ".length() ^ -" ".length())) > 0) {
                        return null;
                    }
                } else {
                    part = new StringBuffer().append(hours).append("h").append(minutes).append("m").toString();
                }
                formatted = part;
                "".length();
                if (-" ".length() >= " ".length()) {
                    return null;
                }
            } else {
                if (isNonNegative(compareLongs(hours,
                        10L))) {
                    return empty;
                }
                String part;
                if (isNegative(compareLongs(minutes,
                        1L))) {
                    part = new StringBuffer().append(hours).append("h").toString();
                    "".length();
                    if (((0x14 ^ 4) & ~(0x24 ^ 0x34)) != 0) {
                        return null;
                    }
                } else if (isNegative(compareLongs(minutes,
                        10L))) {
                    part = new StringBuffer().append(hours).append("h0").append(minutes).append("m").toString();
                    "".length();
                    if (null != null) {
                        return null;
                    }
                } else {
                    part = new StringBuffer().append(hours).append("h").append(minutes).append("m").toString();
                }
                formatted = part;
                "".length();
                if (((0x1a ^ 0x38) & ~(0x5d ^ 0x7f)) != 0) {
                    return null;
                }
            }
        } else {
            String part;
            // Unlike the day and hour layouts, the second part is always printed here, even when
            // it is zero, so 120 seconds becomes "2m00s".
            if (isPositive(compareLongs(minutes,
                    0L))) {
                if (isNonNegative(compareLongs(minutes,
                        10L))) {
                    if (isNonNegative(compareLongs(seconds,
                            10L))) {
                        // Seconds of 10 or more need no padding, for example 130 seconds gives
                        // "2m10s".
                        part = new StringBuffer().append(minutes).append("m").append(seconds).append("s").toString();
                        "".length();
                        if (((115 + 98 - 136 + 94 ^ 46 + 30 - -81 + 5) & (0x70 ^ 0xe ^ (0x40 ^ 0x37) ^ -" ".length()))
                                != 0) {
                            return null;
                        }
                    } else {
                        if (isNonNegative(compareLongs(seconds,
                                10L))) {
                            return empty;
                        }
                        // Seconds below 10 get a leading zero, so 125 seconds gives "2m05s".
                        part = new StringBuffer().append(minutes).append("m0").append(seconds).append("s").toString();
                        "".length();
                        if (-"  ".length() >= 0) {
                            return null;
                        }
                    }
                } else {
                    if (isNonNegative(compareLongs(minutes,
                            10L))) {
                        return empty;
                    }
                    if (isNonNegative(compareLongs(seconds,
                            10L))) {
                        part = new StringBuffer().append(minutes).append("m").append(seconds).append("s").toString();
                        "".length();
                        if (-"   ".length() > 0) {
                            return null;
                        }
                    } else {
                        if (isNonNegative(compareLongs(seconds,
                                10L))) {
                            return empty;
                        }
                        part = new StringBuffer().append(minutes).append("m0").append(seconds).append("s").toString();
                        "".length();
                        if (" ".length() <= -" ".length()) {
                            return null;
                        }
                    }
                }
            } else if (isNegative(compareLongs(seconds,
                    10L))) {
                // Under a minute, values below 10 start from a "0" buffer, so 7 seconds gives
                // "07s".
                part = new StringBuffer("0").append(seconds).append("s").toString();
                "".length();
                if ((61 + 52 - 22 + 108 ^ 107 + 93 - 168 + 163) != (68 + 188 - 166 + 105 ^ 143 + 170 - 224 + 110)) {
                    return null;
                }
            } else {
                // Values of 10 to 59 seconds print as is, for example "45s".
                part = new StringBuffer().append(seconds).append("s").toString();
            }
            formatted = part;
        }
        // Every layout branch above assigns this before reaching here, so the result is non-empty
        // whenever the time is not up.
        return formatted;
    }

    /**
     * Each test reads the sign returned by compareLongs, so a call such as
     * isNotPositive(compareLongs(x, 0L)) is true when x is at most zero.
     */
    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    /**
     * This gives -1, 0 or 1 for less, equal or greater, the same ordering as Long.compare.
     * Comparing 5 with 10 gives -1.
     */
    private static int compareLongs(long first, long second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }
}
