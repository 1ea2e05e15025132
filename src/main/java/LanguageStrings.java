// One language: the set of UI strings that apply() puts into Labels; lookupKey reads a saved setting.
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class LanguageStrings {
	public String ok;
	public String defaultLabel;
	public String[] words;

	public LanguageStrings(String ok, String defaultLabel, String[] words) {
		this.ok = ok;
		this.defaultLabel = defaultLabel;
		this.words = words;
	}

	/**
	 * Copies references, not contents, so Labels.words is the same array as this.words and a
	 * change to one shows in the other.
	 */
	public void apply() {
		Labels.ok = ok;
		Labels.defaultLabel = defaultLabel;
		Labels.words = words;
	}

	// Reads the int setting saved in the record store named key; 0 when it was never saved.
	public static int lookupKey(String key) {
		byte[] data = ResourceCodec.decode(key);
		if (data == null) {
			return 0;
		}
		try {
			// Only the first four bytes are read; a record shorter than that throws EOFException
			// and yields 0, the same as no record.
			return new DataInputStream(new ByteArrayInputStream(data)).readInt();
		} catch (Exception e) {
			return 0;
		}
	}
}
