// String helpers that CLDC lacks.
public final class TextUtil {

	// Replaces every occurrence of find in text with with.
	public static String replace(String text, String find, String with) {
		StringBuffer out = new StringBuffer();
		int from = 0;
		int at;
		// Each search starts after the last match, so inserted text is never searched again. For
		// example, replace("aaa", "aa", "b") gives "ba".
		while ((at = text.indexOf(find, from)) >= 0) {
			out.append(text.substring(from, at)).append(with);
			from = at + find.length();
		}
		return out.append(text.substring(from)).toString();
	}
}
