// String-keyed map of the loaded tables and caches, kept in a java.util.Hashtable.
import java.util.Hashtable;

public final class EntryMap {
	private final Hashtable table = new Hashtable();

	public Object get(Object key) {
		return table.get(key);
	}

	/**
	 * Hashtable throws NullPointerException for a null key or value, so callers must pass non-null
	 * ones.
	 */
	public void put(Object key, Object value) {
		table.put(key, value);
	}

	public void clear() {
		table.clear();
	}

	public int size() {
		return table.size();
	}
}
