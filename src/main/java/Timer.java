// The auto timer: counts the auto-run's ticks and runs one step of the selected attack every interval ticks;
// the other auto tasks have no step of their own.
public final class Timer {
    public static Object task;
    public static int interval;
    public static int ticks;
    public static int steps;

    public static void tick() {
        ++ticks;
        // A step runs only when the task is an Attack and a positive interval divides the tick
        // count, so interval 3 runs on ticks 3, 6 and 9. steps counts the steps run.
        if (task instanceof Attack && interval > 0 && ticks % interval == 0) {
            ((Attack) task).execute();
            ++steps;
        }
    }
}
