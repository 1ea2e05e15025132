/**
 * Converts comma-separated text, one record per line, into labelled text lines collected in the
 * public buffer field. parse walks the lines and reads a numeric type from each record's second
 * field. That type picks a two-character prefix and a word from Labels.words, which are joined
 * with the formatted third field, another label and the fourth field. A static table of small
 * integers, filled once when the class loads, supplies the field indexes, type codes and label
 * indexes. The helpers lessThan, equalTo and isZero wrap the comparisons, and buffer is reset at
 * the start of each parse call.
 */
public final class LineParser {

	private static int[] codes;

	static {
		initTable();
	}

	/**
	 * Runs once from the static block, before any parse call. codes[1] to codes[3] take 1, 2 and 3
	 * from string lengths, and the other entries serve as the first field index and the higher
	 * type codes and label indexes.
	 */
	private static void initTable() {
		codes = new int[7];
		codes[0] = (0x13 ^ 0x4c) & ~(0x1e ^ 0x41);
		codes[1] = " ".length();
		codes[2] = "  ".length();
		codes[3] = "   ".length();
		codes[4] = 167 + 30 - 27 + 4 ^ 23 + 15 - 0 + 132;
		codes[5] = 0x13 ^ 0x16;
		codes[6] = 0x50 ^ 0x56;
	}

	private static boolean lessThan(int left, int right) {
		return left < right;
	}

	/**
	 * Holds the result of the last parse call: one converted line plus a newline for each accepted
	 * input line.
	 */
	public String buffer;
	public LineParser() {
		prefix = "";
		buffer = "";
		token = "";
		new LineBuffer();
	}

	private static boolean equalTo(int left, int right) {
		return left == right;
	}

	// Each non-empty line is split on commas; the second field selects the prefix and label.
	public final void parse(String text) {
		String[] lines = MathUtils.split(text, "\n", 0);
		// Clearing here makes each call replace the previous result instead of extending it.
		buffer = "";
		try {
			int i = codes[0];
			while (lessThan(i, lines.length)) {
				outer: {
					String line = lines[i].trim();
					// The test passes only for non-empty trimmed lines, so blank lines produce no
					// output.
					if (isZero(line.equals("") ? 1 : 0))
						try {
							String[] entries = MathUtils
									.split(line, ",", 0);
							String converted = entries[codes[0]];
							// A missing field or a non-numeric type throws, and the inner catch
							// then skips just this line.
							int type = Integer.parseInt(entries[codes[1]]);
							// Example: "A,0,x,y" yields "c0A", then Labels.words[1], a space, the
							// formatted x, a space, Labels.words[0], a space and y.
							if (isZero(type)) {
								String entry = "c0";
								entry = entry + converted;
								converted = new StringBuilder()
										.append(entry)
										.append(Labels.words[codes[1]])
										.append(" ")
										.append(MathUtils.format(entries[codes[2]]))
										.append(" ")
										.append(Labels.words[codes[0]])
										.append(" ")
										.append(entries[codes[3]])
										.toString();
							} else if (equalTo(type,
									codes[1])) {
								String entry = "c1";
								entry = entry + converted;
								converted = new StringBuilder()
										.append(entry)
										.append(" ")
										.append(Labels.words[codes[2]])
										.append(" ")
										.append(MathUtils.format(entries[codes[2]]))
										.append(" ")
										.append(Labels.words[codes[0]])
										.append(" ")
										.append(entries[codes[3]])
										.toString();
							} else if (equalTo(type,
									codes[2])) {
								String entry = "c2";
								entry = entry + converted;
								converted = new StringBuilder()
										.append(entry)
										.append(" ")
										.append(Labels.words[codes[3]])
										.append(" ")
										.append(MathUtils.format(entries[codes[2]]))
										.append(" ")
										.append(Labels.words[codes[0]])
										.append(" ")
										.append(entries[codes[3]])
										.toString();
							} else if (equalTo(type,
									codes[3])) {
								// Type 3 reuses the c1 prefix of type 1 but takes Labels.words[4].
								String entry = "c1";
								entry = entry + converted;
								converted = new StringBuilder()
										.append(entry)
										.append(" ")
										.append(Labels.words[codes[4]])
										.append(" ")
										.append(MathUtils.format(entries[codes[2]]))
										.append(" ")
										.append(Labels.words[codes[0]])
										.append(" ")
										.append(entries[codes[3]])
										.toString();
							} else if (equalTo(type,
									codes[4])) {
								String entry = "c1";
								entry = entry + converted;
								converted = new StringBuilder()
										.append(entry)
										.append(Labels.words[codes[5]])
										.append(" ")
										.append(MathUtils.format(entries[codes[2]]))
										.append(" ")
										.append(Labels.words[codes[0]])
										.append(" ")
										.append(entries[codes[3]])
										.toString();
							} else if (equalTo(type,
									codes[5])) {
								String entry = "c2";
								entry = entry + converted;
								converted = new StringBuilder()
										.append(entry)
										.append(" ")
										.append(Labels.words[codes[6]])
										.append(" ")
										.append(MathUtils.format(entries[codes[2]]))
										.append(" ")
										.append(Labels.words[codes[0]])
										.append(" ")
										.append(entries[codes[3]])
										.toString();
							}
							// A type matching no branch still reaches here, so the raw first field
							// is appended on its own.
							buffer = new StringBuilder()
									.append(buffer)
									.append(converted).append("\n").toString();
						} catch (Exception e) {
							// Leaving the labelled block skips the append but still reaches the
							// increment, so later lines are still processed.
							break outer;
						}
				}
				++i;
			}
			return;
		} catch (Exception e) {
			// An exception outside the per-line handling ends parsing, and buffer keeps whatever
			// it already holds.
			return;
		}
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	public String prefix;
	public String suffix = "";

	public String name = "";
	public Entry[] entries;

	public int depth;
	public int index;
	public int start;
	public int end;
	public int state;
	public int mark;
	public int offset;
	public int limit;
	public int size;
	public int width;
	public String token;
}
