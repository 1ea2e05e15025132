/**
 * Builds fixed integer tables and a call counter when the class loads, and uses them to size
 * string arrays and to trigger language loading. Static initializers run top to bottom. First
 * indices is filled for the kind constructor. Then fillTable populates keyTable, whose entries are
 * copied into the offset fields, the jagged rowTable and lastRow. The call-step constants follow,
 * and a later block refills keyTable before reading indexF, indexH and indexA from it.
 * decodeString steps the static indexOffset, so calls on any instance advance the same count,
 * while the other constructors only copy encodedStringKeys[0] or their arguments into firstValue
 * and fifthValue.
 */
public final class EncodedStrings extends StringsBase {
	public EncodedString[] encodedStrings;
    private static int[] indices;
    
    static {
    	initIndices();
    }
    /**
     * The checks are separate ifs, but the kinds 0, 1, 2 and 3 are distinct, so at most one fires.
     * Any other kind leaves encodedStrings null. Example: kind 3 matches indices[5], the length of
     * three spaces, and allocates an array of length indices[3], which is 2.
     */
    public EncodedStrings(int kind) {
    	if (isZero(kind))
    		this.encodedStrings = new EncodedString[indices[0]];
        if (isEqual(kind, indices[1]))
        	this.encodedStrings = new EncodedString[indices[2]];
        if (isEqual(kind, indices[3]))
        	this.encodedStrings = new EncodedString[indices[4]];
        if (isEqual(kind, indices[5]))
        	this.encodedStrings = new EncodedString[indices[3]];
    }
    private static boolean isZero(int value) {
		return value == 0;
	}
	private static boolean isEqual(int value, int other) {
		return value == other;
	}
	// Kind codes and array sizes used by the constructor
	private static void initIndices() {
		// Entries 1, 3 and 5 hold the kind codes 1, 2 and 3 taken from string lengths. Entries 0,
		// 2 and 4 are array sizes, and entry 3 is also reused as the size for kind 3.
		indices = new int[6];
		indices[0] = 157 ^ 149;
		indices[1] = " ".length();
		indices[2] = 90 ^ 72;
		indices[3] = "  ".length();
		indices[4] = 66 ^ 72;
		indices[5] = "   ".length();
	}

    /**
     * Holds integer constants and lookup tables that are computed when the class is initialized.
     */

  // VARIABLES --------------------------------------------------------------------------------------------------------

  public static int offsetA;
  public static int offsetB;
  public static int offsetC;
  /**
   * Holds one value per rowTable row index and is assigned at the end of the static block below.
   */
  public static int[] lastRow;
  public static int offsetH;
  /**
   * Rows are addressed by keyTable entries, and each allocated row has keyTable[9] columns.
   */
  public static int[][] rowTable;
  private static int[] keyTable;
  public static int offsetF;
  public static int offsetD;
  public static int offsetE;
  public static int offsetG;

  static {
    fillTable();
    // offsetA equals keyTable[0], which is also the row count of rowTable and the length of
    // lastRow. offsetC and offsetB take entries 1 and 2 in that order, not in letter order.
    offsetA = keyTable[0];
    offsetC = keyTable[1];
    offsetB = keyTable[2];
    offsetD = keyTable[3];
    offsetE = keyTable[4];
    offsetF = keyTable[5];
    offsetG = keyTable[6];
    offsetH = keyTable[7];
    // Rows that are never assigned stay null, and the row at keyTable[11] is allocated but left
    // all zeros. The other rows set columns keyTable[8], 1, 2 and 3 (keyTable[10], keyTable[11]
    // and keyTable[6]). Many cells receive keyTable[13], which is -1.
    final int[][] rows = new int[keyTable[0]][];
    rows[keyTable[8]] = new int[keyTable[9]];
    rows[keyTable[10]] = new int[keyTable[9]];
    rows[keyTable[10]][keyTable[8]] = keyTable[10];
    rows[keyTable[10]][keyTable[10]] = keyTable[10];
    rows[keyTable[10]][keyTable[11]] = keyTable[10];
    rows[keyTable[10]][keyTable[6]] = keyTable[10];
    rows[keyTable[11]] = new int[keyTable[9]];
    rows[keyTable[6]] = new int[keyTable[9]];
    rows[keyTable[6]][keyTable[8]] = keyTable[11];
    rows[keyTable[6]][keyTable[10]] = keyTable[11];
    rows[keyTable[6]][keyTable[11]] = keyTable[11];
    rows[keyTable[6]][keyTable[6]] = keyTable[11];
    rows[keyTable[9]] = new int[keyTable[9]];
    rows[keyTable[9]][keyTable[8]] = keyTable[6];
    rows[keyTable[9]][keyTable[10]] = keyTable[6];
    rows[keyTable[9]][keyTable[11]] = keyTable[6];
    rows[keyTable[9]][keyTable[6]] = keyTable[6];
    rows[keyTable[12]] = new int[keyTable[9]];
    rows[keyTable[12]][keyTable[8]] = keyTable[9];
    rows[keyTable[12]][keyTable[10]] = keyTable[13];
    rows[keyTable[12]][keyTable[11]] = keyTable[13];
    rows[keyTable[12]][keyTable[6]] = keyTable[9];
    rows[keyTable[7]] = new int[keyTable[9]];
    rows[keyTable[7]][keyTable[8]] = keyTable[12];
    rows[keyTable[7]][keyTable[10]] = keyTable[12];
    rows[keyTable[7]][keyTable[11]] = keyTable[12];
    rows[keyTable[7]][keyTable[6]] = keyTable[13];
    rows[keyTable[14]] = new int[keyTable[9]];
    rows[keyTable[14]][keyTable[8]] = keyTable[7];
    rows[keyTable[14]][keyTable[10]] = keyTable[7];
    rows[keyTable[14]][keyTable[11]] = keyTable[7];
    rows[keyTable[14]][keyTable[6]] = keyTable[12];
    rows[keyTable[15]] = new int[keyTable[9]];
    rows[keyTable[15]][keyTable[8]] = keyTable[14];
    rows[keyTable[15]][keyTable[10]] = keyTable[14];
    rows[keyTable[15]][keyTable[11]] = keyTable[13];
    rows[keyTable[15]][keyTable[6]] = keyTable[13];
    rows[keyTable[16]] = new int[keyTable[9]];
    rows[keyTable[16]][keyTable[8]] = keyTable[15];
    rows[keyTable[16]][keyTable[10]] = keyTable[15];
    rows[keyTable[16]][keyTable[11]] = keyTable[15];
    rows[keyTable[16]][keyTable[6]] = keyTable[14];
    rows[keyTable[17]] = new int[keyTable[9]];
    rows[keyTable[17]][keyTable[8]] = keyTable[16];
    rows[keyTable[17]][keyTable[10]] = keyTable[13];
    rows[keyTable[17]][keyTable[11]] = keyTable[13];
    rows[keyTable[17]][keyTable[6]] = keyTable[15];
    rows[keyTable[18]] = new int[keyTable[9]];
    rows[keyTable[18]][keyTable[8]] = keyTable[17];
    rows[keyTable[18]][keyTable[10]] = keyTable[13];
    rows[keyTable[18]][keyTable[11]] = keyTable[13];
    rows[keyTable[18]][keyTable[6]] = keyTable[16];
    rows[keyTable[19]] = new int[keyTable[9]];
    rows[keyTable[19]][keyTable[8]] = keyTable[18];
    rows[keyTable[19]][keyTable[10]] = keyTable[13];
    rows[keyTable[19]][keyTable[11]] = keyTable[13];
    rows[keyTable[19]][keyTable[6]] = keyTable[13];
    rows[keyTable[20]] = new int[keyTable[9]];
    rows[keyTable[20]][keyTable[8]] = keyTable[20];
    rows[keyTable[20]][keyTable[10]] = keyTable[20];
    rows[keyTable[20]][keyTable[11]] = keyTable[13];
    rows[keyTable[20]][keyTable[6]] = keyTable[13];
    rows[keyTable[21]] = new int[keyTable[9]];
    rows[keyTable[21]][keyTable[8]] = keyTable[21];
    rows[keyTable[21]][keyTable[10]] = keyTable[21];
    rows[keyTable[21]][keyTable[11]] = keyTable[21];
    rows[keyTable[21]][keyTable[6]] = keyTable[13];
    rows[keyTable[22]] = new int[keyTable[9]];
    rows[keyTable[22]][keyTable[8]] = keyTable[22];
    rows[keyTable[22]][keyTable[10]] = keyTable[22];
    rows[keyTable[22]][keyTable[11]] = keyTable[13];
    rows[keyTable[22]][keyTable[6]] = keyTable[13];
    rows[keyTable[23]] = new int[keyTable[9]];
    rows[keyTable[23]][keyTable[8]] = keyTable[23];
    rows[keyTable[23]][keyTable[10]] = keyTable[23];
    rows[keyTable[23]][keyTable[11]] = keyTable[23];
    rows[keyTable[23]][keyTable[6]] = keyTable[13];
    rowTable = rows;
    // Several slots receive keyTable[8]. Slots keyTable[6] and keyTable[9] share keyTable[27], and
    // slots keyTable[18] and keyTable[19] share keyTable[32].
    final int[] row = new int[keyTable[0]];
    row[keyTable[8]] = keyTable[24];
    row[keyTable[10]] = keyTable[25];
    row[keyTable[11]] = keyTable[26];
    row[keyTable[6]] = keyTable[27];
    row[keyTable[9]] = keyTable[27];
    row[keyTable[12]] = keyTable[8];
    row[keyTable[7]] = keyTable[28];
    row[keyTable[14]] = keyTable[29];
    row[keyTable[15]] = keyTable[30];
    row[keyTable[16]] = keyTable[31];
    row[keyTable[17]] = keyTable[8];
    row[keyTable[18]] = keyTable[32];
    row[keyTable[19]] = keyTable[32];
    row[keyTable[20]] = keyTable[8];
    row[keyTable[21]] = keyTable[33];
    row[keyTable[22]] = keyTable[34];
    row[keyTable[23]] = keyTable[35];
    lastRow = row;
  }

  // HELPERS ----------------------------------------------------------------------------------------------------------

  /** Fills the table of constants that the static initializer reads from. */
  private static void fillTable() {
    // Each call replaces keyTable with a new array holding the same values, so the second call in
    // the later static block does not disturb the tables already built. Entries 10, 11 and 6 are
    // 1, 2 and 3 from string lengths, and entry 13 is -1. The rest come from constant bit
    // expressions.
    keyTable = new int[36];
    keyTable[0] = 0x5E + 0xA6 - 0x99 + 0x6C ^ 0x26 + 0x4C - -0x20 + 0x34;
    keyTable[1] = 0x66 ^ 0x72;
    keyTable[2] = 0x5 + 0x98 - -0x6 + 0x7 ^ 0x62 + 0x4C - 0x65 + 0x69;
    keyTable[3] = 0x35 + 0x48 - 0xD + 0x3E ^ 0x56 + 0x5C - 0x6A + 0x47;
    keyTable[4] = 0xBE ^ 0x9A;
    keyTable[5] = 0x6F ^ 0x76 ^ 0xB1 ^ 0x80;
    keyTable[6] = "   ".length();
    keyTable[7] = 0x51 ^ 0x57;
    keyTable[8] = (0x62 ^ 0x7F) & ~(0x21 ^ 0x3C);
    keyTable[9] = 0x6C ^ 0x7E ^ 0x26 ^ 0x30;
    keyTable[10] = " ".length();
    keyTable[11] = "  ".length();
    keyTable[12] = 0xB1 ^ 0xB4;
    keyTable[13] = -" ".length();
    keyTable[14] = 0x13 ^ 0x23 ^ 0x8F ^ 0xB8;
    keyTable[15] = 0x59 ^ 0x51;
    keyTable[16] = 0x32 + 0x2B - 0x55 + 0x91 ^ 0x76 + 0x41 - 0xB0 + 0x89;
    keyTable[17] = 0xAE ^ 0xA4;
    keyTable[18] = 0xC9 + 0xA1 - 0xD5 + 0x37 ^ 0x85 + 0x3D - 0x85 + 0x8A;
    keyTable[19] = 0x4D ^ 0x6 ^ 0xF0 ^ 0xB7;
    keyTable[20] = 0x31 + 0x74 - 0x8 + 0x2E ^ 0x65 + 0x83 - 0xDE + 0xBC;
    keyTable[21] = 0x74 ^ 0x7A;
    keyTable[22] = 0xA1 ^ 0xAE;
    keyTable[23] = 0x2C ^ 0x3C;
    keyTable[24] = ~0x410 & 0x55AEFE;
    keyTable[25] = -(~0x1A5 & 0x6FA7) & ~0x100 & 0x48EFF9;
    keyTable[26] = ~0x6DC0 & 0x107DD0;
    keyTable[27] = -(~0x78 & 0x1C79) & ~0x8 & 0x1FDFFD;
    keyTable[28] = -(~0x44B9 & 0x65BD) & ~0x600 & 0xA0FFFB;
    keyTable[29] = ~0x2221 & 0x26AFE7;
    keyTable[30] = ~0x4334 & 0x175B3C;
    keyTable[31] = -(0x5 ^ 0x44) & ~0x3 & 0xFFBFFF;
    keyTable[32] = ~0x4304 & 0x13DFAE;
    keyTable[33] = -(~0x2E20 & 0x2F61) & ~0xA & 0x4A7FFF;
    keyTable[34] = -(~0x1AC1 & 0x7BE3) & ~0x644 & 0x2E776F;
    keyTable[35] = ~0x2A & 0x426AAE;
  }

  private static int[] constants;
  public static int indexOffset;

  static {
    initEncodedData();
  }

  private static void initEncodedData() {
    constants = new int[2];
    // step added to the call counter on each call
    constants[0] = " ".length();

    // number of calls to skip before the language is applied
    constants[1] = 0x18 ^ 0x1d;
  }

  private static boolean isNonPositive(int i) {
    return i <= 0;
  }

  /**
   * The counter is read before it is stepped, so the comparison uses the pre-call value. Example:
   * indexOffset starts at the static default 0, so the first call compares 0 and leaves the
   * counter at 1. Once a call sees a previous count above constants[1], that call and every later
   * one run the language branch. A lookupKey result of zero or below selects defaultLanguage, and
   * otherwise currentLanguage is used. On both paths loadLanguage is called before apply.
   */
  public final void decodeString() {
    int o = indexOffset;
    indexOffset = o + constants[0];

    if (isGreater(o, constants[1])) {
      if (isNonPositive(LanguageStrings.lookupKey("indLanguage"))) {
        LanguageManager.loadLanguage();
        LanguageManager.defaultLanguage.apply();
      } else {
        LanguageManager.loadLanguage();
        LanguageManager.currentLanguage.apply();
      }
    }
  }

  private static boolean isGreater(int x, int y) {
    return x > y;
  }

    private static int indexA, indexB, indexC;
    private static MathUtils table;
    private static int indexF, indexG, indexH;
    private static MessageTicker decoder;

    static {
        // Runs first because the reads below index keyTable, which needs 17+ entries.
        fillTable();
        decoder = new MessageTicker();
        indexF = keyTable[16];
        indexH = keyTable[8];
        indexA = keyTable[14];
    }


	public int firstValue;
	public int secondValue;
	/**
	 * This initializer reads encodedStringKeys, which a later static block fills. It still works
	 * because class initialization finishes before any instance is created.
	 */
	public int thirdValue = encodedStringKeys[0];
	public int fourthValue;
	public int fifthValue;
	public int sixthValue;
	/**
	 * The null assignment runs in textual order before the static block just below, which then
	 * replaces it.
	 */
	private static int[] encodedStringKeys = null;
	static {
		 initEncodedStringKeys();
	}

	/**
	 * firstValue and fifthValue get the same value thirdValue received from its field initializer.
	 * secondValue, fourthValue and sixthValue keep the int default 0.
	 */
	public EncodedStrings() {
		firstValue = encodedStringKeys[0];
		fifthValue = encodedStringKeys[0];
	}

	private static void initEncodedStringKeys() {
		encodedStringKeys = new int[1];
		// evaluates to 0
		encodedStringKeys[0] = (22 ^ 62) & ~(160 ^ 136);
	}

	/**
	 * The arguments are copied unchanged. thirdValue still takes encodedStringKeys[0] from its
	 * field initializer, which runs before this constructor body.
	 */
	public EncodedStrings(int encodedStringI, int encodedStringJ) {
		firstValue = encodedStringI;
		fifthValue = encodedStringJ;
	}

    public String encodedStringE;
    public int encodedStringI;
}
