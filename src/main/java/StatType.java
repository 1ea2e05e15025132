// A stat template: its text with "#" where the value goes, its type, category and display mode.
public final class StatType {
	public String template;
	public int type;
	public int category;
	/**
	 * Compared with StatEntry's table[0]; when equal, formatEntry splits the count into a decimal.
	 */
	public int displayMode;
}
