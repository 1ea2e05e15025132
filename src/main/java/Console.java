// The auto-run's console: prints its notices to the info messages and sets the auto timer's state.
public final class Console {
    /**
     * Notices join the same info list that server text and connection messages use.
     */
    static void println(String s) {
        MessageTicker.add(s);
    }

    // Runs a step of the auto task every interval ticks; ticks and steps are the timer's counters.
    static void updateState(int interval, int ticks, int steps) {
        // The values are written straight into Timer's static fields; nothing here checks their
        // range.
        Timer.interval = interval;
        Timer.ticks = ticks;
        Timer.steps = steps;
    }
}
