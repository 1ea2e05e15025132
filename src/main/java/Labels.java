// The UI strings of the language in use; they start as the built-in default language.
public final class Labels {
	public static String ok;
	public static String defaultLabel;
	// Transaction line words read by LineParser: [0] before the time, [1]..[6] the action of types 0..5.
	public static String[] words;

	static {
		// Fills ok, defaultLabel and words from the built-in language the first time Labels is
		// used, so they hold the default strings before any other language is applied.
		LanguageManager.defaultLanguage.apply();
	}
}
