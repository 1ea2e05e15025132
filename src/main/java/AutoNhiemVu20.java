/**
 * Task variant that runs base initialization, keeps the given task index and shows a fixed label,
 * with static helpers for sign, ordering and null checks.
 */
public class AutoNhiemVu20 extends BaseTask {

    
    public AutoNhiemVu20(int taskIndex) {
        // Initialization runs first, so the constructor argument replaces any task index it sets.
        super.initialize();
        this.taskIndex = taskIndex;
    }

    @Override
    public String toString() {
        return "Auto Nhiệm Vụ 20";
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static int compareLongs(long left, long right) {
        // Compares directly instead of subtracting, so Long.MIN_VALUE against 1 still yields -1
        // without overflow.
        return left < right ? -1 : (left == right ? 0 : 1);
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }
}
