// The auto timer: counts the auto-run's ticks and runs one step of the selected attack every interval ticks.
public final class Timer {
    public static Attack task;
    public static int interval;
    public static int ticks;
    public static int steps;

    public static void tick() {
        ++ticks;
        if (task != null && interval > 0 && ticks % interval == 0) {
            task.execute();
            ++steps;
        }
    }
}
