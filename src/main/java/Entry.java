/**
 * Loads a set of lookup tables from a binary stream into shared static maps, each keyed by the
 * decimal text of a 16-bit id such as "-5" or "120". Most tables hold top-level entries with total
 * set, whose children map holds sub-entries with count and offset set. One table stores bare
 * totals, and the last stores six rows of short values per id. The static block sets up limits and
 * creates the maps, and load clears every map before reading them in a fixed order, so each call
 * replaces what the previous call left.
 */
public final class Entry
{
	/**
	 * Sub-entries keyed by the decimal text of their id; only filled for top-level records read by
	 * load.
	 */
	public EntryMap children;
	/**
	 * Set only on child entries; top-level entries keep the 0 given by the constructor.
	 */
	public int count;
	public int offset;
	/**
	 * The record's second short, sign-extended by readShort, so a stored 0xFFFF becomes -1.
	 */
	public int total;
	/**
	 * Holds 0 as the start index, 2 as the number of header shorts per record, and 6 as the row
	 * count of each map8 value.
	 */
	private static int[] limits;

	static {
		// Must run before anything else here, since the constructor and load index limits; the map
		// fields declared further down have no initializers, so the assignments below are not
		// overwritten.
		initLimits();
		Entry.map2 = new EntryMap();
		Entry.map3 = new EntryMap();
		Entry.map4 = new EntryMap();
		Entry.map6 = new EntryMap();
		Entry.map1 = new EntryMap();
		Entry.map7 = new EntryMap();
		Entry.map5 = new EntryMap();
		Entry.map8 = new EntryMap();
	}
	
	private static boolean lessThan(final int a, final int b) {
		return a < b;
	}
	
	public static EntryMap map1;
	public static EntryMap map2;
	public static EntryMap map3;
	public static EntryMap map4;
	private static EntryMap map5;
	public static EntryMap map6;
	public static EntryMap map7;
	
	public Entry() {
		this.children = new EntryMap();
		this.count = Entry.limits[0];
		this.offset = Entry.limits[0];
	}
	
	// Reads all tables from the source; a read error stops loading silently.
	public static void load(final Source source) {
		try {
			Entry.map4.clear();
			Entry.map2.clear();
			Entry.map3.clear();
			Entry.map7.clear();
			Entry.map6.clear();
			Entry.map1.clear();
			Entry.map8.clear();
			Entry.map5.clear();
			// One count shared by the next three tables (map2, map3, map4), which are read back to
			// back.
			final int n = source.input().readUnsignedByte();
			for (int i = Entry.limits[0]; lessThan(i, n); ++i) {
				final byte byte1 = source.input().readByte();
				final short short1 = source.input().readShort();
				final short short2 = source.input().readShort();
				final Entry entry = new Entry();
				entry.total = short2;
				// byte1 counts the shorts in the whole record, key and total included; each step
				// reads one child of three shorts, so byte1 = 8 leaves 6 and reads children at j =
				// 0 and j = 3. A byte1 below 3 gives no children, and a remainder not divisible by
				// 3 still reads a full triple on the last step.
				for (int j = Entry.limits[0]; lessThan(j, byte1 - Entry.limits[1]); j += 3) {
					final short short3 = source.input().readShort();
					final short short4 = source.input().readShort();
					final short short5 = source.input().readShort();
					final Entry entry2 = new Entry();
					entry2.count = short4;
					entry2.offset = short5;
					entry.children.put(String.valueOf(short3), entry2);
				}
				Entry.map2.put(String.valueOf(short1), entry);
			}
			for (int i = Entry.limits[0]; lessThan(i, n); ++i) {
				final byte byte2 = source.input().readByte();
				final short short6 = source.input().readShort();
				final short short7 = source.input().readShort();
				final Entry entry3 = new Entry();
				entry3.total = short7;
				for (int k = Entry.limits[0]; lessThan(k, byte2 - Entry.limits[1]); k += 3) {
					final short short8 = source.input().readShort();
					final short short9 = source.input().readShort();
					final short short10 = source.input().readShort();
					final Entry entry4 = new Entry();
					entry4.count = short9;
					entry4.offset = short10;
					entry3.children.put(String.valueOf(short8), entry4);
				}
				Entry.map3.put(String.valueOf(short6), entry3);
			}
			for (int i = Entry.limits[0]; lessThan(i, n); ++i) {
				final byte byte3 = source.input().readByte();
				final short short11 = source.input().readShort();
				final short short12 = source.input().readShort();
				final Entry entry5 = new Entry();
				entry5.total = short12;
				for (int l = Entry.limits[0]; lessThan(l, byte3 - Entry.limits[1]); l += 3) {
					final short short13 = source.input().readShort();
					final short short14 = source.input().readShort();
					final short short15 = source.input().readShort();
					final Entry entry6 = new Entry();
					entry6.count = short14;
					entry6.offset = short15;
					entry5.children.put(String.valueOf(short13), entry6);
				}
				Entry.map4.put(String.valueOf(short11), entry5);
			}
			// n2 counts shorts, and each step consumes two, so n2 = 6 gives three entries while an
			// odd n2 rounds up to one more pair.
			final int n2 = source.input().readUnsignedByte();
			for (int i = Entry.limits[0]; lessThan(i, n2); i += 2) {
				final short short16 = source.input().readShort();
				final short short17 = source.input().readShort();
				final Entry entry7 = new Entry();
				entry7.total = short17;
				Entry.map5.put(String.valueOf(short16), entry7);
			}
			// Shared by the next three tables (map6, map1, map7).
			final int n3 = source.input().readUnsignedByte();
			for (int i = Entry.limits[0]; lessThan(i, n3); ++i) {
				final byte byte4 = source.input().readByte();
				final short short18 = source.input().readShort();
				final short short19 = source.input().readShort();
				final Entry entry8 = new Entry();
				entry8.total = short19;
				for (int n4 = Entry.limits[0]; lessThan(n4, byte4 - Entry.limits[1]); n4 += 3) {
					final short short20 = source.input().readShort();
					final short short21 = source.input().readShort();
					final short short22 = source.input().readShort();
					final Entry entry9 = new Entry();
					entry9.count = short21;
					entry9.offset = short22;
					entry8.children.put(String.valueOf(short20), entry9);
				}
				Entry.map6.put(String.valueOf(short18), entry8);
			}
			for (int i = Entry.limits[0]; lessThan(i, n3); ++i) {
				final byte byte5 = source.input().readByte();
				final short short23 = source.input().readShort();
				final short short24 = source.input().readShort();
				final Entry entry10 = new Entry();
				entry10.total = short24;
				for (int n5 = Entry.limits[0]; lessThan(n5, byte5 - Entry.limits[1]); n5 += 3) {
					final short short25 = source.input().readShort();
					final short short26 = source.input().readShort();
					final short short27 = source.input().readShort();
					final Entry entry11 = new Entry();
					entry11.count = short26;
					entry11.offset = short27;
					entry10.children.put(String.valueOf(short25), entry11);
				}
				Entry.map1.put(String.valueOf(short23), entry10);
			}
			for (int i = Entry.limits[0]; lessThan(i, n3); ++i) {
				final byte byte6 = source.input().readByte();
				final short short28 = source.input().readShort();
				final short short29 = source.input().readShort();
				final Entry entry12 = new Entry();
				entry12.total = short29;
				for (int n6 = Entry.limits[0]; lessThan(n6, byte6 - Entry.limits[1]); n6 += 3) {
					final short short30 = source.input().readShort();
					final short short31 = source.input().readShort();
					final short short32 = source.input().readShort();
					final Entry entry13 = new Entry();
					entry13.count = short31;
					entry13.offset = short32;
					entry12.children.put(String.valueOf(short30), entry13);
				}
				Entry.map7.put(String.valueOf(short28), entry12);
			}
			// Read as a signed byte, so a value of 128 or more becomes negative and no map8
			// entries are read.
			final byte byte7 = source.input().readByte();
			for (int i = Entry.limits[0]; lessThan(i, byte7); ++i) {
				final short short33 = source.input().readShort();
				// Every id gets exactly six rows, each prefixed by its own length byte.
				final int[][] array = new int[Entry.limits[2]][];
				for (int n7 = Entry.limits[0]; lessThan(n7, Entry.limits[2]); ++n7) {
					final byte byte8 = source.input().readByte();
					// A negative length throws NegativeArraySizeException, which the catch below
					// swallows, leaving map8 holding only the ids completed so far.
					array[n7] = new int[byte8];
					for (int n8 = Entry.limits[0]; lessThan(n8, byte8); ++n8) {
						array[n7][n8] = source.input().readShort();
					}
				}
				Entry.map8.put(String.valueOf(short33), array);
			}
		}
		catch (Exception ex) {}
	}
	
	private static void initLimits() {
		limits = new int[3];
		limits[0] = 0;
		limits[1] = 2;
		limits[2] = 6;
	}
	
	/**
	 * Unlike the other maps, its values are six-row int arrays rather than Entry objects.
	 */
	public static EntryMap map8;
}
