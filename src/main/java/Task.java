/**
 * Decides whether a task is allowed by comparing a settings level with a threshold read from
 * Settings.current() when the task is built, using two flags fixed at class load.
 */
public final class Task extends TaskBase {
	private static int[] flags;

	static {
		initFlags();
	}

	public final boolean isAllowed(Settings settings) {
		// Only a level strictly above the threshold gives true, since flags[0] is 1 and flags[1]
		// is 0.
		if (isGreater(settings.level, this.threshold)) return flags[0] != 0;
		return flags[1] != 0;
	}

	public final void apply(Settings settings, byte first, byte second) {
	}

	public final String toString() {
		return "Trả NV";
	}

	private static void initFlags() {
		flags = new int[2];
		flags[0] = " ".length();
		// Both XORs give 0x4C, so this is 0x4C & ~0x4C = 0.
		flags[1] = (0x3D ^ 0x71) & (~(0xC7 ^ 0x8B));
	}

	private static boolean isGreater(int level, int threshold) {
		return level > threshold;
	}

	private int threshold = Settings.current().level;
}
