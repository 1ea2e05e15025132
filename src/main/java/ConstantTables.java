/**
 * Fills a 42-entry static int table in initTable and then, in the static initializer, uses those
 * entries both as indices and as values to fill three local arrays of bytes and ints. The static
 * block must call initTable first, because every later step reads from the table. The per-instance
 * buffer is also sized from the table, and by then class initialization has already filled it.
 */
public final class ConstantTables {

    /**
     * Holds the table for the whole class. It stays null until initTable runs, and the static
     * block is the only caller.
     */
    private static int[] table;
    // Builds local arrays from the table; they are not kept afterwards.
    static {
        // Has to come first: the array sizes and indices below read from the table, so a null
        // table would fail at once.
        initTable();
        // Every index used below must be less than this length, table[1]. If one is not, the
        // static block throws, and class loading fails with ExceptionInInitializerError.
        byte[] bytes = new byte[table[1]];
        bytes[table[2]] = (byte) table[2];
        bytes[table[3]] = (byte) table[3];
        bytes[table[4]] = (byte) table[4];
        bytes[table[0]] = (byte) table[3];
        bytes[table[5]] = (byte) table[2];
        bytes[table[6]] = (byte) table[3];
        bytes[table[7]] = (byte) table[4];
        bytes[table[8]] = (byte) table[3];
        bytes[table[9]] = (byte) table[2];
        bytes[table[10]] = (byte) table[3];
        bytes[table[11]] = (byte) table[4];
        bytes[table[12]] = (byte) table[3];
        bytes[table[13]] = (byte) table[2];
        bytes[table[14]] = (byte) table[3];
        bytes[table[15]] = (byte) table[4];
        bytes[table[16]] = (byte) table[3];
        bytes[table[17]] = (byte) table[2];
        bytes[table[18]] = (byte) table[3];
        bytes[table[19]] = (byte) table[4];
        bytes[table[20]] = (byte) table[3];
        bytes[table[21]] = (byte) table[2];
        bytes[table[22]] = (byte) table[3];
        bytes[table[23]] = (byte) table[4];
        bytes[table[24]] = (byte) table[3];
        bytes[table[25]] = (byte) table[2];
        // Sized by table[19] and filled at the index entries table[0], table[2] through table[18];
        // the values come from table[2], table[16] and table[26] through table[41].
        int[] ints = new int[table[19]];
        ints[table[2]] = table[2];
        ints[table[3]] = table[16];
        ints[table[4]] = table[26];
        ints[table[0]] = table[27];
        ints[table[5]] = table[28];
        ints[table[6]] = table[29];
        ints[table[7]] = table[30];
        ints[table[8]] = table[31];
        ints[table[9]] = table[32];
        ints[table[10]] = table[33];
        ints[table[11]] = table[34];
        ints[table[12]] = table[35];
        ints[table[13]] = table[36];
        ints[table[14]] = table[37];
        ints[table[15]] = table[38];
        ints[table[16]] = table[39];
        ints[table[17]] = table[40];
        ints[table[18]] = table[41];
        // Sized by table[17]; its values reuse small entries such as table[0] and table[2] to
        // table[8].
        int[] ints1 = new int[table[17]];
        ints1[table[2]] = table[2];
        ints1[table[3]] = table[2];
        ints1[table[4]] = table[2];
        ints1[table[0]] = table[8];
        ints1[table[5]] = table[7];
        ints1[table[6]] = table[7];
        ints1[table[7]] = table[7];
        ints1[table[8]] = table[4];
        ints1[table[9]] = table[4];
        ints1[table[10]] = table[0];
        ints1[table[11]] = table[0];
        ints1[table[12]] = table[5];
        ints1[table[13]] = table[6];
        ints1[table[14]] = table[6];
        ints1[table[15]] = table[6];
        ints1[table[16]] = table[3];
    }

    // Fills the lookup table with values computed from constant expressions.
    private static void initTable() {
        // Holds 42 entries, indices 0 to 41. The assignments below set each one exactly once.
        table = new int[42];
        // The length of a three-space string, so this entry is 3. In the same way, table[3] is 1
        // and table[4] is 2.
        table[0] = "   "
                .length();
        // Java gives + and - higher precedence than ^, so this is (146 + 86 - 147 + 92) ^ (67 + 51
        // + 49 + 1); the subtraction of -49 adds 49.
        table[1] = 146
                + 86 - 147 + 92 ^ 67 + 51 - -49 + 1;
        // Each side of the & is a parenthesized chain of sums joined by ^, and the last operand is
        // the negated length of a one-space string, -1.
        table[2] = (99
                + 21 - 45 + 67 ^ 77 + 158 - 96 + 27) & (46 + 97 - -4 + 21 ^ 5 + 77 - -14 + 32 ^ -" ".length());
        table[3] = " "
                .length();
        table[4] = "  "
                .length();
        table[5] = 0xfe
                ^ 0x9b ^ (0x57 ^ 0x36);
        table[6] = 125
                + 4 - 56 + 61 ^ 61 + 28 - -32 + 10;
        table[7] = 103
                + 7 - 99 + 117 ^ 110 + 45 - 44 + 23;
        table[8] = 0x4d
                ^ 0x4a;
        table[9] = 99
                + 95 - 132 + 120 ^ 162 + 54 - 108 + 82;
        table[10] = 0x57
                ^ 0x5e;
        table[11] = 0xa6
                ^ 0xac;
        table[12] = 0xa4
                ^ 0xaf;
        table[13] = 0x11
                ^ 0x32 ^ (0x7b ^ 0x54);
        table[14] = 0x13
                ^ 0x1e;
        table[15] = 0x2b
                ^ 0x3b ^ (0x81 ^ 0x9f);
        table[16] = 0x51
                ^ 0x29 ^ (0xb1 ^ 0xc6);
        table[17] = 0x38
                ^ 0x13 ^ (0xa5 ^ 0x9e);
        table[18] = 0x3a
                ^ 0x36 ^ (0xdb ^ 0xc6);
        table[19] = 0xa2
                ^ 0xb0;
        table[20] = 0x2d
                ^ 0xd ^ (0xae ^ 0x9d);
        table[21] = 0x6a
                ^ 0x7e;
        table[22] = 0x63
                ^ 0x76;
        table[23] = 0xb5
                ^ 0xa3;
        table[24] = 0xef
                ^ 0x91 ^ (0x3f ^ 0x56);
        table[25] = 9
                ^ 0x11;
        table[26] = 0xf5
                ^ 0x81 ^ (0xc3 ^ 0x92);
        table[27] = 0x42
                ^ 0x76;
        table[28] = 0x23
                ^ 0x68;
        table[29] = 0x4a
                ^ 0x23;
        table[30] = 17
                + 51 - 59 + 118;
        table[31] = 131
                + 135 - 136 + 12;
        table[32] = (0xcc
                ^ 0x9c) + (0x2e ^ 0x7a) - (24 + 151 - 155 + 141) + (143 + 63 - 182 + 138);
        table[33] = 30
                + 7 - -74 + 84;
        table[34] = 81
                + 70 - -39 + 27;
        table[35] = 0
                + 210 - 33 + 55;
        table[36] = 169
                + 117 - 58 + 27;
        // Unary minus binds tighter than &, so the left operand is the negation of the masked
        // complement; it is then ANDed with the second mask.
        table[37] = -(~0x105c
                & 0x787f) & (~0x1000 & 0x793f);
        table[38] = ~0xcc0
                & 0xdf3;
        table[39] = ~0x30a5
                & 0x31e7;
        table[40] = -(~0x1046
                & 0x7ce7) & (~0x1000 & 0x7df9);
        table[41] = -(~0x6148
                & 0x7bca) & (~0x600c & 0x7bff);
    }

    /**
     * Gives each instance a new array of table[0] entries, which is 3. The static block runs
     * before any instance exists, so the table is already filled here.
     */
    public int[] buffer = new int[ConstantTables.table[0]];

}
