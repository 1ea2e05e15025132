// Saves and reads back one block of bytes per MIDP record store name (one record per store).
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class ResourceCodec {

	// Returns the bytes saved under name, or null when the store is missing, empty or unreadable.
	public static byte[] decode(String name) {
		RecordStore store = null;
		try {
			// false: a missing store is not created; the open throws and decode returns null.
			store = RecordStore.openRecordStore(name, false);
			if (store.getNumRecords() <= 0) {
				return null;
			}
			// Only the first record the enumeration yields is read, which is the saved block while
			// encode keeps one record per store.
			return store.getRecord(firstId(store));
		} catch (Exception e) {
			return null;
		} finally {
			close(store);
		}
	}

	// Saves data under name, replacing the record saved there before.
	public static void encode(String name, byte[] data) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(name, true);
			if (store.getNumRecords() > 0) {
				// An existing record is overwritten rather than added, so the store keeps a single
				// record.
				store.setRecord(firstId(store), data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
		} catch (Exception e) {
			// Failures are only printed; the caller is not told the save failed.
			e.printStackTrace();
		} finally {
			close(store);
		}
	}

	private static int firstId(RecordStore store) throws Exception {
		// destroy in the finally frees the enumeration even when nextRecordId throws.
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		try {
			return records.nextRecordId();
		} finally {
			records.destroy();
		}
	}

	private static void close(RecordStore store) {
		try {
			if (store != null) {
				store.closeRecordStore();
			}
		} catch (Exception e) {}
	}
}
