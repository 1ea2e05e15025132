/**
 * Builds a display string for a stat by putting count into the source template's "#" placeholder,
 * then caches it. Three type codes, set once in the static initializer, pick a path that divides
 * count by 1000 first.
 */
public final class Tag {
	public  StatType source;

	public int count;
	private static int[] codes;
	private String text;

	public final String getText() {

		// Built only on the first call, so later changes to count or source are not shown.
		if (isNull(text)) {			
			if (notEqual(source.type, codes[0]) && notEqual(source.type, codes[1]) && notEqual(source.type, codes[2])) {
				text = TextUtil.replace(source.template, "#", String.valueOf(count));
				"".length();
				if (null != null) {
					return null;
				}
			} else {
				// count holds milliseconds for these types; shown in seconds
				float elapsed = count / 1000f;
				// For example, a count of 2500 gives "2.5".
				text = TextUtil.replace(source.template, "#", String.valueOf(elapsed));
			}
		}
		return text;
	}

	static {
		initCodes();
	}

	private static void initCodes() {
		codes = new int[3];

		codes[0] = 0x58 ^ 0x66;
		codes[1] = 0x79 ^ 0x4f ^ (0xdb ^ 0xad);
		codes[2] = 108 + 35 - -53 + 46 ^ 130 + 23 - 139 + 166;

	}

	private static boolean notEqual(int v1, int v2) {
		return v1 != v2;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}
}
