/**
 * Builds a fixed set of integer lookup tables once, when the class is first initialized. initTable
 * fills a 65-entry constant array by evaluating arithmetic expressions. The static block then uses
 * entries of that array both as slot indices and as stored values to fill seven public arrays, and
 * all seven are written at the same seven index positions. The public arrays are open to any
 * caller, and differs is a small inequality helper.
 */
public class LookupTable {

	// The shared constant table; encodedStringsA is the same array under the builder's name.
	private static int[] table, encodedStringsA;
	// The seven class tables built by the static block below.
	public static int[] decodeTable0, decodeTable1, decodeTable2, decodeTable3, decodeTable4, decodeTable5, decodeTable6;

	/** Fills the shared table of integer constants. */
	private static void initTable() {
		// Slots 0 to 64 are all assigned here, and the static block reads entries up to index 64.
		// A shorter array would make class initialization throw.
		table = new int[65];
		// In Java, + and - bind tighter than ^. So an expression written "a + b ^ c + d" is
		// evaluated as (a + b) ^ (c + d).
		table[0] = 87 + 41 - 13 + 41 ^ 76 + 113 - 156 + 103;
		// String lengths give small values directly: table[1] is 1, table[16] is 2, table[21] is
		// 3, table[5] is -1 and table[6] is -2.
		table[1] = " ".length();
		table[2] = ("  ".length() ^ (31 ^ 124)) & (112 ^ 108 ^ (229 ^ 152) ^ -" ".length());
		table[3] = 32 ^ 41;
		table[4] = 92 ^ 64;
		table[5] = -" ".length();
		table[6] = -"  ".length();
		table[7] = 183 ^ 178;
		table[8] = 46 ^ 56;
		table[9] = 142 + 54 - 125 + 87 ^ 62 + 41 - 27 + 57;
		table[10] = 102 ^ 98;
		table[11] = 78 ^ 47 ^ (244 ^ 159);
		table[12] = 241 ^ 139 ^ (94 ^ 52);
		table[13] = 4 ^ 21;
		table[14] = 29 ^ 10;
		table[15] = 52 ^ 50;
		table[16] = "  ".length();
		table[17] = 103 ^ 125 ^ (73 ^ 125);
		table[18] = 46 ^ 41;
		table[19] = 24 ^ 21;
		table[20] = 60 + 75 - 130 + 139 ^ 77 + 89 - 93 + 86;
		table[21] = "   ".length();
		table[22] = 56 + 11 - -10 + 117;
		table[23] = 97 ^ 63;
		table[24] = 7 ^ 101 ^ (5 ^ 21);
		table[25] = " ".length() ^ (164 ^ 198);
		table[26] = 149 ^ 183 ^ (73 ^ 6);
		table[27] = 19 ^ 96 ^ (164 ^ 190);
		table[28] = 190 ^ 181 ^ (203 ^ 183);
		table[29] = 7 + 1 - -124 + 28 + (67 ^ 113) - (58 ^ 95) + (55 ^ 118);
		table[30] = 227 ^ 190 ^ (150 ^ 183);
		table[31] = 18 ^ 73 ^ (105 ^ 79);
		table[32] = 97 ^ 105;
		table[33] = 43 + 26 - -14 + 125 ^ 71 + 152 - 194 + 165;
		table[34] = 138 ^ 144;
		table[35] = 98 ^ 124 ^ (122 ^ 92);
		table[36] = 23 ^ 41 ^ (76 ^ 59);
		// The result keeps only the bits of 9710 that are clear in 9410.
		table[37] = ~9410 & 9710;
		table[38] = 146 ^ 160;
		table[39] = 163 + 42 - 125 + 98 ^ 46 + 62 - 61 + 128;
		table[40] = 121 + 195 - 262 + 149 + (94 ^ 98) - (19 + 52 - 48 + 104) + (216 ^ 148);
		table[41] = 20 ^ 0x2d ^ (155 ^ 188);
		table[42] = 131 ^ 156 ^ (61 ^ 10);
		table[43] = 21 + 80 - 88 + 200;
		table[44] = 103 ^ 88;
		table[45] = 139 ^ 164;
		table[46] = 126 ^ 115 ^ (112 ^ 101);
		table[47] = 69 ^ 13;
		table[48] = 46 ^ 37;
		table[49] = 88 + 15 - 54 + 133 ^ 93 + 48 - 22 + 16;
		table[50] = 190 ^ 139 ^ (39 ^ 40);
		table[51] = 41 ^ 45 ^ (44 ^ 107);
		table[52] = 36 ^ 5 ^ (22 ^ 123);
		table[53] = 82 ^ 7;
		table[54] = 171 ^ 130;
		table[55] = 52 + 46 - -23 + 134 ^ 189 + 83 - 270 + 194;
		table[56] = 6 ^ 115 ^ (171 ^ 154);
		table[57] = 70 ^ 11;
		table[58] = 32 ^ 118;
		// & binds tighter than ^, so this is ((x) & ~(y)) ^ (z).
		table[59] = (220 ^ 130) & ~(237 ^ 179) ^ (151 ^ 189);
		table[60] = 195 ^ 161 ^ (145 ^ 192);
		table[61] = 126 + 152 - 104 + 2 ^ 127 + 8 - -2 + 3;
		table[62] = 30 ^ 60 ^ (202 ^ 173);
		table[63] = 66 ^ 83 ^ (244 ^ 171);
		table[64] = 78 ^ 20 ^ (88 ^ 85);

	}

    // Builds the seven lookup tables from entries of the shared constant array
    static {
		// The table must be filled before any read below, and this block runs once per class
		// initialization.
		initTable();
		// Both names refer to one array object, so a write through either name is seen through the
		// other.
		encodedStringsA = table;
		// Each array's length comes from table[18], and every index entry used below must be
		// smaller than it. Otherwise the block throws and class loading fails with
		// ExceptionInInitializerError. Slots that are never written stay 0, and if two index
		// entries were equal, the later write would win.
		decodeTable0 = new int[encodedStringsA[18]];
		decodeTable0[encodedStringsA[2]] = encodedStringsA[2];
		decodeTable0[encodedStringsA[1]] = encodedStringsA[1];
		decodeTable0[encodedStringsA[16]] = encodedStringsA[1];
		decodeTable0[encodedStringsA[21]] = encodedStringsA[47];
		decodeTable0[encodedStringsA[10]] = encodedStringsA[47];
		decodeTable0[encodedStringsA[7]] = encodedStringsA[9];
		decodeTable0[encodedStringsA[15]] = encodedStringsA[9];

		// As in decodeTable0, the slots at table[1] and table[16] share a value. The same holds
		// for the pairs at table[21] and table[10], and at table[7] and table[15].
		decodeTable1 = new int[encodedStringsA[18]];
		decodeTable1[encodedStringsA[2]] = encodedStringsA[2];
		decodeTable1[encodedStringsA[1]] = encodedStringsA[3];
		decodeTable1[encodedStringsA[16]] = encodedStringsA[3];
		decodeTable1[encodedStringsA[21]] = encodedStringsA[11];
		decodeTable1[encodedStringsA[10]] = encodedStringsA[11];
		decodeTable1[encodedStringsA[7]] = encodedStringsA[48];
		decodeTable1[encodedStringsA[15]] = encodedStringsA[48];

		// Every value here comes from only table[2] or table[1].
		decodeTable2 = new int[encodedStringsA[18]];
		decodeTable2[encodedStringsA[2]] = encodedStringsA[2];
		decodeTable2[encodedStringsA[1]] = encodedStringsA[2];
		decodeTable2[encodedStringsA[16]] = encodedStringsA[1];
		decodeTable2[encodedStringsA[21]] = encodedStringsA[2];
		decodeTable2[encodedStringsA[10]] = encodedStringsA[1];
		decodeTable2[encodedStringsA[7]] = encodedStringsA[2];
		decodeTable2[encodedStringsA[15]] = encodedStringsA[1];

		// Each of the six slots after the first takes its own consecutive entry, from table[23]
		// through table[28].
		decodeTable3 = new int[encodedStringsA[18]];
		decodeTable3[encodedStringsA[2]] = encodedStringsA[2];
		decodeTable3[encodedStringsA[1]] = encodedStringsA[23];
		decodeTable3[encodedStringsA[16]] = encodedStringsA[24];
		decodeTable3[encodedStringsA[21]] = encodedStringsA[25];
		decodeTable3[encodedStringsA[10]] = encodedStringsA[26];
		decodeTable3[encodedStringsA[7]] = encodedStringsA[27];
		decodeTable3[encodedStringsA[15]] = encodedStringsA[28];

		decodeTable4 = new int[encodedStringsA[18]];
		// In this table and the next two, the slot at table[2] holds table[5], which is -1. It
		// does not share the value table[2] that it holds in the first four tables.
		decodeTable4[encodedStringsA[2]] = encodedStringsA[5];
		decodeTable4[encodedStringsA[1]] = encodedStringsA[42];
		decodeTable4[encodedStringsA[16]] = encodedStringsA[49];
		decodeTable4[encodedStringsA[21]] = encodedStringsA[50];
		decodeTable4[encodedStringsA[10]] = encodedStringsA[51];
		decodeTable4[encodedStringsA[7]] = encodedStringsA[52];
		decodeTable4[encodedStringsA[15]] = encodedStringsA[53];

		decodeTable5 = new int[encodedStringsA[18]];
		decodeTable5[encodedStringsA[2]] = encodedStringsA[5];
		decodeTable5[encodedStringsA[1]] = encodedStringsA[54];
		decodeTable5[encodedStringsA[16]] = encodedStringsA[38];
		decodeTable5[encodedStringsA[21]] = encodedStringsA[55];
		decodeTable5[encodedStringsA[10]] = encodedStringsA[56];
		decodeTable5[encodedStringsA[7]] = encodedStringsA[57];
		decodeTable5[encodedStringsA[15]] = encodedStringsA[58];

		decodeTable6 = new int[encodedStringsA[18]];
		decodeTable6[encodedStringsA[2]] = encodedStringsA[5];
		decodeTable6[encodedStringsA[1]] = encodedStringsA[59];
		decodeTable6[encodedStringsA[16]] = encodedStringsA[60];
		decodeTable6[encodedStringsA[21]] = encodedStringsA[61];
		decodeTable6[encodedStringsA[10]] = encodedStringsA[62];
		decodeTable6[encodedStringsA[7]] = encodedStringsA[63];
		decodeTable6[encodedStringsA[15]] = encodedStringsA[64];
    }
	/**
	 * Returns true exactly when the two ints are unequal. For example, differs(3, 3) is false and
	 * differs(3, 4) is true.
	 */
	private static boolean differs(int int0, int int1) { return int0 != int1; }}
