// The known stat templates, indexed by stat type number.
public final class StatRegistry {
	/**
	 * Empty until filled elsewhere, so StatEntry's two-arg constructor throws for every index
	 * until then.
	 */
	public static StatType[] types = new StatType[0];
}
