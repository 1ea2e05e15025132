// The built-in default language and the chosen language saved in the record store "lang".
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class LanguageManager {
	public static final LanguageStrings defaultLanguage = new LanguageStrings("OK", "Đóng",
			new String[] { "lúc", " nhận", "gửi", "mua", "bán", " nạp", "rút" });
	/**
	 * loadLanguage only sets this; the new strings reach Labels once apply() is called on it.
	 */
	public static LanguageStrings currentLanguage = defaultLanguage;

	/**
	 * Loads the chosen language saved under "lang": UTF ok label, UTF default label, int word
	 * count, then that many UTF words. When nothing readable is saved the default is used.
	 */
	public static void loadLanguage() {
		byte[] data = ResourceCodec.decode("lang");
		if (data == null) {
			currentLanguage = defaultLanguage;
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			String ok = in.readUTF();
			String defaultLabel = in.readUTF();
			// The count is read as a signed int: a negative one makes the array constructor throw,
			// a truncated record makes readUTF throw, and both land in the catch with the default
			// language.
			String[] words = new String[in.readInt()];
			for (int i = 0; i < words.length; i++) {
				words[i] = in.readUTF();
			}
			// Set only after every field has been read, so a partly read record never becomes the
			// current language.
			currentLanguage = new LanguageStrings(ok, defaultLabel, words);
		} catch (Exception e) {
			currentLanguage = defaultLanguage;
		}
	}
}
