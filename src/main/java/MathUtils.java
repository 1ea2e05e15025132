/*
 * Provides table-driven fixed-point trigonometry (sine, cosine, scaled variants and an angle from
 * a run and rise), integer square roots and distances, random numbers, an inclusive rectangle hit
 * test, recursive string splitting, fixed-offset calendars and dotted thousands formatting. Class
 * initialization runs first: initConstants fills one int table, the static block aliases it under
 * four names, builds shortTable from slot and value pairs in it, and initTables then derives a
 * mirrored table and a ratio table. sine reads shortTable, cosine reads the mirrored table, and
 * calculateAngle searches the ratio table. All these readers pass angles through normalizeAngle,
 * which shifts by 360 in either direction.
 */
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * All members are static, and the lookup tables are filled once during class initialization, so no
 * public method needs a setup call first.
 */
public final class MathUtils {

    private static boolean greaterOrEqual(int nextX, int rx) {
        return nextX >= rx;
    }

    /**
     * Splits recursively. Each call finds the first sep in str and recurses on the rest with pos
     * advanced by constants[8]. The call that finds no separator allocates the array, sized from
     * its own pos so that every earlier level fits. On the way back, each level writes its own
     * piece at index pos. Entries below the starting pos are never written and stay null.
     */
    public static String[] split(String str, String sep, int pos) {
        String[] ar;
        // isFound treats indexOf's -1 as no match, so any index from 0 up counts as a separator.
        int p = str.indexOf(sep);
        if (isFound(p)) {
            ar = split(str.substring(p + sep.length()), sep, pos + constants[8]);
            "".length();
            // the mask is always zero, so this never returns
            if (((0xb4 ^ 0x9b) & ~(0x4e ^ 0x61)) != 0) {
                return null;
            }
        } else {
            ar = new String[pos + constants[8]];
            // With no separator, the whole remaining text is the last piece, so p becomes its
            // length for the shared substring call below.
            p = str.length();
        }
        // This runs after the recursive call has returned, so pieces are stored from the last one
        // back to the first, each at its own pos.
        ar[pos] = str.substring(constants[1], p);
        return ar;
    }

    private static boolean isPositive(int nz) {
        return nz > 0;
    }

    // integer square root of the squared distance, refined until it settles
    public static int distance(int x1, int y1, int x2, int y2) {
        // This is the squared Euclidean distance; only the root step below is iterative.
        int n = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        // A zero sum returns at once, so the loop only ever divides by estimates derived from a
        // positive n.
        if (isNotPositive(n))
            return constants[1];
        // The start value, update and stop rule match integerRoot exactly. Since constants and
        // encodedStringsA are one array, this method returns integerRoot of the squared distance.
        int i1 = (n + constants[8]) / constants[9], i0;
        do {
            i0 = i1;
            i1 = (i0 + n / i0) / constants[9];
        } while (!lessOrEqual(Math.abs(i0 - i1), constants[8]));
        return i1;
    }

    /**
     * nextInt excludes its bound, so the result lies in [min, max); for example, randomInRange(5,
     * 8) gives 5, 6 or 7. nextInt throws IllegalArgumentException unless max is greater than min.
     */
    public static int randomInRange(int min, int max) {
        return min + random.nextInt(max - min);
    }

    private static boolean isNonZero(int d) {
        return d != 0;
    }

    /**
     * The result lies in [0, n), and n must be positive for nextInt.
     */
    public static int nextRandom(int n) {
        return random.nextInt(n);
    }

    /**
     * This is a three-way comparison; for example, compare(3L, 7L) is -1 and compare(7L, 7L) is 0.
     */
    private static int compare(long x, long y) {
        return x < y ? -1 : x == y ? 0 : 1;
    }

    private static boolean isNotPositive(int a1) {
        return a1 <= 0;
    }

    private static boolean isNegative(int pr) {
        return pr < 0;
    }

    private static boolean isZero(int diff) {
        return diff == 0;
    }

    private static boolean lessOrEqual(int x1, int x2) {
        return x1 <= x2;
    }

    /**
     * The value table built in the static block; sourceValues and values refer to this same array.
     */
    private static short[] shortTable;
    /**
     * The ratio table from initTables, searched by calculateAngle in index order.
     */
    private static int[] intTable;
    /**
     * One generator is shared by randomInRange and nextRandom.
     */
    private static Random random;
    /**
     * The mirrored copy of sourceValues made by initTables; cosine reads it through sineTable.
     */
    private static short[] shortTableB;
    private static int[] indexTable;
    // The one constant table that initConstants fills, read under each part's own name.
    private static int[] constants, config, angleTable, encodedStringsA;
    // The sine table under its other names, and the cosine table as the cosine lookup reads it.
    private static short[] sourceValues, values, sineTable;

    // Fills indexTable, then builds shortTable from its pairs of slot and value.
    static {
        // Every table below is indexed through constants, so this call must run before any other
        // line here.
        initConstants();
        // All four names now point at one array, so a write through any of them is seen through
        // all.
        indexTable = config = angleTable = encodedStringsA = constants;
        // Slots that no pair below names keep Java's default of zero.
        short[] shortTableA = new short[indexTable[0]];

        // Each line stores a value at a slot, both taken from the constant table. Two pairs of
        // lines below reuse one value entry (176, then 178) for two different slots.
        shortTableA[indexTable[1]] = (short) indexTable[1];
        shortTableA[indexTable[8]] = (short) indexTable[10];
        shortTableA[indexTable[9]] = (short) indexTable[11];
        shortTableA[indexTable[12]] = (short) indexTable[13];
        shortTableA[indexTable[14]] = (short) indexTable[15];
        shortTableA[indexTable[16]] = (short) indexTable[17];
        shortTableA[indexTable[18]] = (short) indexTable[19];
        shortTableA[indexTable[20]] = (short) indexTable[21];
        shortTableA[indexTable[22]] = (short) indexTable[23];
        shortTableA[indexTable[24]] = (short) indexTable[25];
        shortTableA[indexTable[4]] = (short) indexTable[26];
        shortTableA[indexTable[27]] = (short) indexTable[28];
        shortTableA[indexTable[29]] = (short) indexTable[30];
        shortTableA[indexTable[31]] = (short) indexTable[32];
        shortTableA[indexTable[33]] = (short) indexTable[34];
        shortTableA[indexTable[35]] = (short) indexTable[36];
        shortTableA[indexTable[37]] = (short) indexTable[38];
        shortTableA[indexTable[39]] = (short) indexTable[40];
        shortTableA[indexTable[10]] = (short) indexTable[41];
        shortTableA[indexTable[42]] = (short) indexTable[43];
        shortTableA[indexTable[44]] = (short) indexTable[45];
        shortTableA[indexTable[46]] = (short) indexTable[47];
        shortTableA[indexTable[48]] = (short) indexTable[49];
        shortTableA[indexTable[50]] = (short) indexTable[51];
        shortTableA[indexTable[52]] = (short) indexTable[53];
        shortTableA[indexTable[54]] = (short) indexTable[55];
        shortTableA[indexTable[56]] = (short) indexTable[57];
        shortTableA[indexTable[58]] = (short) indexTable[59];
        shortTableA[indexTable[60]] = (short) indexTable[61];
        shortTableA[indexTable[62]] = (short) indexTable[63];
        shortTableA[indexTable[64]] = (short) indexTable[65];
        shortTableA[indexTable[66]] = (short) indexTable[67];
        shortTableA[indexTable[68]] = (short) indexTable[69];
        shortTableA[indexTable[70]] = (short) indexTable[71];
        shortTableA[indexTable[72]] = (short) indexTable[73];
        shortTableA[indexTable[74]] = (short) indexTable[75];
        shortTableA[indexTable[11]] = (short) indexTable[76];
        shortTableA[indexTable[77]] = (short) indexTable[78];
        shortTableA[indexTable[79]] = (short) indexTable[80];
        shortTableA[indexTable[81]] = (short) indexTable[82];
        shortTableA[indexTable[83]] = (short) indexTable[84];
        shortTableA[indexTable[85]] = (short) indexTable[86];
        shortTableA[indexTable[87]] = (short) indexTable[88];
        shortTableA[indexTable[89]] = (short) indexTable[90];
        shortTableA[indexTable[91]] = (short) indexTable[92];
        shortTableA[indexTable[93]] = (short) indexTable[94];
        shortTableA[indexTable[95]] = (short) indexTable[96];
        shortTableA[indexTable[97]] = (short) indexTable[98];
        shortTableA[indexTable[99]] = (short) indexTable[100];
        shortTableA[indexTable[101]] = (short) indexTable[102];
        shortTableA[indexTable[103]] = (short) indexTable[104];
        shortTableA[indexTable[105]] = (short) indexTable[106];
        shortTableA[indexTable[107]] = (short) indexTable[108];
        shortTableA[indexTable[109]] = (short) indexTable[110];
        shortTableA[indexTable[13]] = (short) indexTable[111];
        shortTableA[indexTable[112]] = (short) indexTable[113];
        shortTableA[indexTable[114]] = (short) indexTable[115];
        shortTableA[indexTable[116]] = (short) indexTable[117];
        shortTableA[indexTable[118]] = (short) indexTable[119];
        shortTableA[indexTable[120]] = (short) indexTable[121];
        shortTableA[indexTable[122]] = (short) indexTable[123];
        shortTableA[indexTable[124]] = (short) indexTable[125];
        shortTableA[indexTable[126]] = (short) indexTable[127];
        shortTableA[indexTable[128]] = (short) indexTable[129];
        shortTableA[indexTable[130]] = (short) indexTable[131];
        shortTableA[indexTable[132]] = (short) indexTable[133];
        shortTableA[indexTable[134]] = (short) indexTable[135];
        shortTableA[indexTable[136]] = (short) indexTable[137];
        shortTableA[indexTable[138]] = (short) indexTable[139];
        shortTableA[indexTable[140]] = (short) indexTable[141];
        shortTableA[indexTable[142]] = (short) indexTable[143];
        shortTableA[indexTable[15]] = (short) indexTable[144];
        shortTableA[indexTable[145]] = (short) indexTable[146];
        shortTableA[indexTable[147]] = (short) indexTable[148];
        shortTableA[indexTable[149]] = (short) indexTable[150];
        shortTableA[indexTable[151]] = (short) indexTable[152];
        shortTableA[indexTable[153]] = (short) indexTable[154];
        shortTableA[indexTable[155]] = (short) indexTable[156];
        shortTableA[indexTable[157]] = (short) indexTable[158];
        shortTableA[indexTable[159]] = (short) indexTable[160];
        shortTableA[indexTable[161]] = (short) indexTable[162];
        shortTableA[indexTable[163]] = (short) indexTable[164];
        shortTableA[indexTable[165]] = (short) indexTable[166];
        shortTableA[indexTable[167]] = (short) indexTable[168];
        shortTableA[indexTable[169]] = (short) indexTable[170];
        shortTableA[indexTable[171]] = (short) indexTable[172];
        shortTableA[indexTable[173]] = (short) indexTable[174];
        shortTableA[indexTable[175]] = (short) indexTable[176];
        shortTableA[indexTable[177]] = (short) indexTable[176];
        shortTableA[indexTable[17]] = (short) indexTable[178];
        shortTableA[indexTable[2]] = (short) indexTable[178];
        shortTable = shortTableA;
        // initTables reads sourceValues, so this assignment has to come before the call below.
        sourceValues = values = shortTable;
        // Builds the cosine and tangent tables from the sine table.
        initTables();
        // sineTable can only be set after initTables has allocated shortTableB.
        sineTable = shortTableB;
        random = new Random();
    }


    // Fills the constant table that the rest of this class indexes into.
    private static void initConstants() {
        // The length covers indexes 0 through 178, the highest entry the static block reads.
        constants = new int[179];
        constants[0] = 2 ^ 0x4b ^ (0x74 ^ 0x66);
        constants[1] = (9 ^ 0x40 ^ (0xc7 ^ 0x96)) & (43 + 28 - 48 + 115 ^ 2 + 18 - -39 + 87 ^ -" ".length());
        constants[2] = 0x10 ^ 0x4a;
        constants[3] = -" ".length() & (~0 & 0x7fffffff);
        constants[4] = 1 ^ 0xb;
        constants[5] = 82 + 62 - 122 + 158;
        constants[6] = ~0x70 & 0x17e;
        constants[7] = -(~0x5219 & 0x729d) & (~0x5a00 & 0x7beb);
        constants[8] = " ".length();
        constants[9] = "  ".length();
        constants[10] = 0xba ^ 0xa8;
        constants[11] = 0xe2 ^ 0xc6;
        constants[12] = "   ".length();
        constants[13] = 0x59 ^ 0x5c ^ (0x1a ^ 0x29);
        constants[14] = 0xc8 ^ 0x92 ^ (0x99 ^ 0xc7);
        constants[15] = 0 + 12 - -12 + 110 ^ 176 + 95 - 86 + 8;
        constants[16] = 0x20 ^ 0x25;
        constants[17] = 78 + 33 - 41 + 124 ^ 24 + 54 - 58 + 135;
        constants[18] = 0x62 ^ 0x64;
        constants[19] = 53 + 27 - -115 + 20 ^ 46 + 60 - 92 + 174;
        constants[20] = 0x58 ^ 0x5f;
        constants[21] = 33 + 155 - 166 + 189 ^ 84 + 114 - 35 + 11;
        constants[22] = 108 + 18 - 38 + 71 ^ 97 + 131 - 118 + 41;
        constants[23] = (0xb7 ^ 0x9b) + (101 + 1 - 46 + 74) - (0x8d ^ 0xa1) + (0xcb ^ 0xc6);
        constants[24] = 0x56 ^ 0x5f;
        constants[25] = 21 + 43 - 41 + 137;
        constants[26] = 154 + 126 - 128 + 26;
        constants[27] = 121 + 57 - 44 + 19 ^ 137 + 59 - 186 + 136;
        constants[28] = 120 + 52 - 108 + 131;
        constants[29] = 0x4e ^ 0x42;
        constants[30] = 162 + 191 - 293 + 153;
        constants[31] = 0x69 ^ 6 ^ (0x76 ^ 0x14);
        constants[32] = 173 + 225 - 192 + 24;
        constants[33] = 5 + 35 - -13 + 89 ^ 98 + 55 - 145 + 120;
        constants[34] = (2 ^ 0x37) + (140 + 18 - 21 + 104) - (94 + 11 - 27 + 111) + (114 + 133 - 212 + 108);
        constants[35] = 0x66 ^ 0x69;
        constants[36] = -(~0x3584 & 0x3de7) & (~0x2204 & 0x2b6f);
        constants[37] = 0x49 ^ 0x59;
        constants[38] = ~0x2cc1 & 0x2ddb;
        constants[39] = 82 + 7 - 57 + 95 ^ (0x61 ^ 0xf);
        constants[40] = ~0x6414 & 0x653f;
        constants[41] = -(~0x6e99 & 0x7e9d) & (~0x4c00 & 0x5d3f);
        constants[42] = 0x9e ^ 0xc4 ^ (0x61 ^ 0x28);
        constants[43] = ~0x2620 & 0x276d;
        constants[44] = 0xed ^ 0xa1 ^ (0x32 ^ 0x6a);
        constants[45] = -(~0x15e & 0x5fdf) & (~0x2000 & 0x7fde);
        constants[46] = 56 + 119 - 31 + 16 ^ 22 + 102 - 20 + 77;
        constants[47] = ~0x6c10 & 0x6d7f;
        constants[48] = 9 ^ 0x1f;
        constants[49] = ~0x4018 & 0x4198;
        constants[50] = 0x49 ^ 5 ^ (0x16 ^ 0x4d);
        constants[51] = -(~0x852 & 0x7e7f) & (~0x800 & 0x7fbc);
        constants[52] = 0x41 ^ 0x59;
        constants[53] = ~0x5a5d & 0x5bfd;
        constants[54] = 0xbd ^ 0xa9 ^ (0xa1 ^ 0xac);
        constants[55] = ~0x1444 & 0x15f5;
        constants[56] = 83 + 14 - -53 + 28 ^ 124 + 90 - 73 + 27;
        constants[57] = ~0x3c2c & 0x3ded;
        constants[58] = 0xb9 ^ 0xa2;
        constants[59] = -(~0x5df0 & 0x7fff) & (~0x1400 & 0x37df);
        constants[60] = 0xff ^ 0xc1 ^ (0x3e ^ 0x1c);
        constants[61] = ~0x7408 & 0x75e9;
        constants[62] = 0xd9 ^ 0xc4;
        constants[63] = ~0x760d & 0x77fd;
        constants[64] = 0x12 ^ 0xc;
        constants[65] = -(~0x1384 & 0x1fce) & (~0x2126 & 0x2f6f);
        constants[66] = 113 + 83 - 128 + 71 ^ 4 + 135 - 49 + 58;
        constants[67] = ~0x4f0 & 0x6ff;
        constants[68] = 0x23 ^ 3;
        constants[69] = -(~0x4108 & 0x5de9) & (~0x6000 & 0x7eff);
        constants[70] = 0xb5 ^ 0x94 ^ (0x89 ^ 0x8c) & ~(0x38 ^ 0x3d);
        constants[71] = ~0x7590 & 0x77be;
        constants[72] = 18 + 74 - -76 + 7 ^ 134 + 44 - 141 + 104;
        constants[73] = -(~0xe58 & 0x6fdb) & (~0x40 & 0x63ff);
        constants[74] = 0x24 ^ 7;
        constants[75] = -(~0xe44 & 0x3fe5) & (~0x4c14 & 0x7fff);
        constants[76] = ~0x6804 & 0x6a5e;
        constants[77] = 53 + 205 - 38 + 11 ^ 186 + 86 - 172 + 94;
        constants[78] = ~0x3c95 & 0x3efd;
        constants[79] = 0x40 ^ 0x38 ^ (0xed ^ 0xb3);
        constants[80] = ~0x5c00 & 0x5e76;
        constants[81] = 0x90 ^ 0x85 ^ (0x44 ^ 0x76);
        constants[82] = ~0x2940 & 0x2bc4;
        constants[83] = 0x46 ^ 0x6e;
        constants[84] = ~0x5440 & 0x56d2;
        constants[85] = 0x55 ^ 0x7c;
        constants[86] = ~0x6846 & 0x6ae6;
        constants[87] = 0x18 ^ 0x32;
        constants[88] = -(~0x708 & 0x3f49) & (~0x410 & 0x3efd);
        constants[89] = 0x74 ^ 0x5e ^ " ".length();
        constants[90] = ~0x4d44 & 0x4ffe;
        constants[91] = 74 + 66 - 6 + 17 ^ 153 + 164 - 172 + 42;
        constants[92] = -(~0x454 & 0x6d7d) & (~0x10 & 0x6bff);
        constants[93] = 6 ^ 0x2b;
        constants[94] = -(~0x106c & 0x5c6d) & (~0x1020 & 0x5ef4);
        constants[95] = 0xb4 ^ 0x9a;
        constants[96] = ~0x4d06 & 0x4fe7;
        constants[97] = 0xe8 ^ 0xc7;
        constants[98] = -(~0x8cc & 0x3dcf) & (~0x4010 & 0x77ff);
        constants[99] = 103 + 23 - -8 + 7 ^ 113 + 128 - 66 + 14;
        constants[100] = ~0x7804 & 0x7afd;
        constants[101] = 1 ^ 0x30;
        constants[102] = ~0xc42 & 0xf47;
        constants[103] = 0x21 ^ 0x1a ^ (0x57 ^ 0x5e);
        constants[104] = ~0x3c2f & 0x3f3f;
        constants[105] = 0x4b ^ 0x3e ^ (0x69 ^ 0x2f);
        constants[106] = -(~0x4718 & 0x67fc) & (~0x1c00 & 0x3fff);
        constants[107] = 0x68 ^ 0x5c;
        constants[108] = ~0x2800 & 0x2b27;
        constants[109] = 0xc8 ^ 0xa3 ^ (0x1e ^ 0x40);
        constants[110] = -(~0xb1a & 0x4fdb) & (~0x3005 & 0x77f7);
        constants[111] = -(~0x491c & 0x4d9e) & (~0x4042 & 0x47ff);
        constants[112] = 0xfd ^ 0x8c ^ (0x40 ^ 6);
        constants[113] = -(~0x308 & 0x6fb9) & (~8 & 0x6fff);
        constants[114] = 6 ^ 0x3e;
        constants[115] = ~0x28ac & 0x2bfd;
        constants[116] = 109 + 58 - 75 + 49 ^ 83 + 149 - 151 + 99;
        constants[117] = -(~0x425a & 0x56fb) & (~4 & 0x17ff);
        constants[118] = 33 + 89 - 61 + 124 ^ 122 + 15 - 37 + 31;
        constants[119] = ~0x2400 & 0x2764;
        constants[120] = 3 ^ 0x38;
        constants[121] = ~0x3811 & 0x3b7f;
        constants[122] = 0xad ^ 0x91;
        constants[123] = -(~0x276 & 0x5a7f) & (~0x2080 & 0x7bff);
        constants[124] = 0x9d ^ 0xa0;
        constants[125] = -(~0x7504 & 0x7d67) & (~0x540c & 0x5fee);
        constants[126] = 0xae ^ 0xb4 ^ (0x7e ^ 0x5a);
        constants[127] = -(~0x280a & 0x3c6f) & (~0x2801 & 0x3fed);
        constants[128] = 0xb ^ 0x34;
        constants[129] = ~0x240f & 0x279f;
        constants[130] = 0xef ^ 0xaf;
        constants[131] = -(~0x10d8 & 0x70fa) & (~0x1c06 & 0x7fbf);
        constants[132] = 0x22 ^ 0x78 ^ (0x93 ^ 0x88);
        constants[133] = ~0x4b & 0x3eb;
        constants[134] = 0x2b ^ 0x69;
        constants[135] = ~0x1818 & 0x1bbf;
        constants[136] = 0xc4 ^ 0x87;
        constants[137] = ~0x3400 & 0x37af;
        constants[138] = 0x4f ^ 0xb;
        constants[139] = -(~0x6166 & 0x756f) & (~0x2802 & 0x3fbf);
        constants[140] = 0x45 ^ 0x5b ^ (2 ^ 0x59);
        constants[141] = ~0x6c43 & 0x6fff;
        constants[142] = 0x6b ^ 0x2d;
        constants[143] = ~0x42c & 0x7ee;
        constants[144] = -(~0x12c8 & 0x3aff) & (~0x1400 & 0x3ffe);
        constants[145] = 8 + 143 - 35 + 95 ^ 1 + 116 - 43 + 81;
        constants[146] = ~0x6020 & 0x63ee;
        constants[147] = 0x75 ^ 0x3c;
        constants[148] = ~0x4408 & 0x47db;
        constants[149] = 0xc6 ^ 0x8c;
        constants[150] = ~0x4405 & 0x47dd;
        constants[151] = 1 ^ 0x64 ^ (0x23 ^ 0xd);
        constants[152] = ~0x1422 & 0x17ff;
        constants[153] = 0x67 ^ 0x2b;
        constants[154] = -(0x3f ^ 0x26) & (~0x1401 & 0x17fb);
        constants[155] = "  ".length() ^ (0x6d ^ 0x22);
        constants[156] = ~0x2c01 & 0x2fe7;
        constants[157] = 8 ^ 0x46;
        constants[158] = ~0x1415 & 0x17ff;
        constants[159] = 0xd7 ^ 0x98;
        constants[160] = ~0x1c02 & 0x1fef;
        constants[161] = 7 ^ 0x57;
        constants[162] = ~0x680b & 0x6bfb;
        constants[163] = 54 + 103 - 32 + 19 ^ 74 + 153 - 149 + 115;
        constants[164] = ~0x400 & 0x7f3;
        constants[165] = 0x40 ^ 0x12;
        constants[166] = ~0x808 & 0xbfe;
        constants[167] = 0x1b ^ 0x5a ^ (0x29 ^ 0x3b);
        constants[168] = -(~0x1018 & 0x381f) & (~0x5000 & 0x7bfe);
        constants[169] = 8 + 124 - -87 + 17 ^ 29 + 68 - 74 + 161;
        constants[170] = ~0x6401 & 0x67fb;
        constants[171] = 0x22 ^ 0x77;
        constants[172] = ~0x2401 & 0x27fd;
        constants[173] = 0xd4 ^ 0x82;
        constants[174] = -(~0xdd1 & 0x1dd3) & (~0x2800 & 0x3bff);
        constants[175] = 0xa ^ 0x5d;
        constants[176] = -(~0x14b2 & 0x7cb3) & (~0x1000 & 0x7bff);
        constants[177] = 0xe2 ^ 0xba;
        constants[178] = -(~0x82 & 0x3bdb) & (~3 & 0x3f5b);
    }

    public static int scaledCosine(int angle, int factor) {
        // The angle is normalized here and again inside cosine, so it gets up to two 360 steps
        // each way. The arithmetic right shift by config[4] bits scales the product back down and
        // rounds negative results toward negative infinity.
        return cosine(normalizeAngle(angle)) * factor >> config[4];
    }

    /**
     * Fills the short table with the source values in reverse order and the int table
     * with the shifted source values divided by them.
     */
    public static void initTables() {
        // Both arrays take the same length as shortTable, from config[0].
        shortTableB = new short[config[0]];
        intTable = new int[config[0]];
        int i = config[1];
        // isBefore is inclusive, so the entry at config[2] is filled as well.
        while (isBefore(i, config[2])) {
            shortTableB[i] = sourceValues[config[2] - i];
            // isSet is true only for zero, so where the mirrored entry is zero this branch stores
            // config[3] instead of dividing by zero.
            if (isSet(shortTableB[i])) {
                intTable[i] = config[3];
            } else {
                // Each entry is a fixed-point ratio: sourceValues[i] shifted left by config[4]
                // bits, then divided. calculateAngle shifts its slope by the same array entry, so
                // the two compare on one scale. A later call to initTables replaces shortTableB
                // and intTable, but sineTable keeps the array made during class setup.
                intTable[i] = (sourceValues[i] << config[4]) / shortTableB[i];
            }
            i++;
        }
    }

    /**
     * Both edges are inclusive. With left 10 and width 20, x from 10 through 30 passes, while 9
     * and 31 fail. The returned boolean is whether config[8] or config[1] is nonzero, depending on
     * the outcome.
     */
    public static boolean hitTest(int x, int y, int left, int top, int width, int height) {
        return isInside(x, left)
                && inRange(x, left + width)
                && isInside(y, top)
                && inRange(y, top + height) ? config[8] != 0 : config[1] != 0;
    }

    private static boolean isNonNegative(int slot) {
        return slot >= 0;
    }

    /**
     * A "GMT+7" ID gives a fixed seven-hour offset with no daylight saving. Each call returns a
     * new Calendar set to the current time.
     */
    public static Calendar createGmt7Calendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

	/**
	 * Utility class for trigonometric table lookups.
	 * 三角函数查表工具类
	 */
	/**
	 * 基于角度值返回对应的余弦值
	 * @param angle 原始角度整数值
	 * @return 对应角度的余弦整数值
	 */
	public static final int cosine(int angle) {
		// 角度归一化
		int normalized = normalizeAngle(angle);
		// 按角度所在区间查表
		if (isNonNegative(normalized) && atMost(normalized, angleTable[2]))
			return sineTable[normalized];
		// Each later range reads the same table with the index mirrored, the sign flipped, or
		// both. Unlike sine, these ranges include their upper bounds, so a boundary angle goes to
		// the earlier range.
		if (exceeds(normalized, angleTable[2]) && atMost(normalized, angleTable[5]))
			return -sineTable[angleTable[5] - normalized];
		else if (exceeds(normalized, angleTable[5]) && atMost(normalized, angleTable[6]))
			return -sineTable[normalized - angleTable[5]];
		else
			return sineTable[angleTable[7] - normalized];
	}

	// 角度归一化
	public final static int normalizeAngle(int angle) {
		// Each bound is applied at most once, so an input more than one turn outside the range
		// comes back still outside it.
		if (exceeds(angle, angleTable[7]))
			angle -= 360;
		if (isBelowZero(angle))
			angle += 360;
		return angle;
	}

	// 基于角度值获取按比例缩放的正弦值
	public static int scaledSine(int angle, int factor) {
		// sine normalizes again, and the shift by angleTable[4] bits rounds negative products
		// toward negative infinity, as in scaledCosine.
		return sine(normalizeAngle(angle)) * factor >> angleTable[4];
	}

    public static void resetToFullScreen(ScaledGraphics g) {
        // Translates by the negative of the reported translation, so the clip set next is given
        // against that reset origin.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // The clip covers a Screen.width by Screen.height area, starting at encodedStringsA[1] on
        // both axes.
        g.setClip(MathUtils.encodedStringsA[1], MathUtils.encodedStringsA[1], Screen.width, Screen.height);
    }

    public static int abs(int value) {
        // Negating Integer.MIN_VALUE overflows back to Integer.MIN_VALUE, so that one input comes
        // back negative.
        return MathUtils.isNonNegative(value) ? value : -value;
    }

    // The table holds one segment; the other segments are read mirrored and/or negated.
    public static final int sine(int angle) {
        int offset;
        // These ranges are half-open at the top, so a boundary angle falls into the next range.
        // Within the first range the table is read directly.
        if (MathUtils.isValid(offset = MathUtils.normalizeAngle(angle)) && MathUtils.isBelow(offset, MathUtils.encodedStringsA[2]))
            return MathUtils.values[offset];
        if (MathUtils.isAtLeast(offset, MathUtils.encodedStringsA[2]) && MathUtils.isBelow(offset, MathUtils.encodedStringsA[5]))
            return MathUtils.values[MathUtils.encodedStringsA[5] - offset];
        if (MathUtils.isAtLeast(offset, MathUtils.encodedStringsA[5]) && MathUtils.isBelow(offset, MathUtils.encodedStringsA[6]))
            return -MathUtils.values[offset - MathUtils.encodedStringsA[5]];
        // Anything past encodedStringsA[6] is read mirrored from encodedStringsA[7] and negated.
        return -MathUtils.values[MathUtils.encodedStringsA[7] - offset];
    }

  private static boolean isLessThanLimit(final int n, final int i) {
    return n < i;
  }

  /**
   * Finds an angle for the direction (angRun, angRise). It looks up the absolute slope in
   * intTable, then places the result in the quadrant given by the two signs.
   */
  public static final int calculateAngle(final int angRun, final int angRise) {
    int retval;
    // A zero run has no finite slope, so the vertical directions are handled in the branches at
    // the end.
    if (isNonZero(angRun)) {
      // The shift by encodedStringsA[4] puts the slope on intTable's fixed-point scale. Math.abs
      // folds all four quadrants onto one lookup.
      final int slope = Math.abs((angRise << encodedStringsA[4]) / angRun);
      int i = encodedStringsA[1];
      int index;
      // walk the slope table until the entry for this slope is reached
      while (true) {
        // If the walk passes the last entry at encodedStringsA[2] without a match, the index falls
        // back to encodedStringsA[1].
        if (!isLessAt(i, encodedStringsA[2])) {
          index = encodedStringsA[1];
          break;
        }
        // Entries below the slope move the walk on; the first entry at least as large as the slope
        // gives the index.
        if (!isLessAt(slope, intTable[i])) {
          ++i;
          "".length();
          if (((0x6a ^ 0xa) & ~(0xdc ^ 0xbc)) != 0) return (0xdc ^ 0x88) & ~(0xf3 ^ 0xa7);
          continue;
        }
        index = i;
        "".length();
        if (null != null) return (0x22 ^ 0x68) & ~(0x1d ^ 0x57);
        break;
      }
      int angle = index;
      // A non-negative rise with a negative run is mirrored against encodedStringsA[5].
      if (!isNegative(angRise) && isNegative(angRun)) {
        angle = encodedStringsA[5] - angle;
      }
      // When both rise and run are negative, the angle gets a half turn of 180 added.
      if (isNegative(angRise) && isNegative(angRun)) {
        angle += 180;
      }
      // The two adjusted cases above and the case with neither value negative return here. Only a
      // negative rise with a positive run continues past this line.
      if (!isNegative(angRise) || isNegative(angRun)) {
        return angle;
      }
      // A negative rise with a positive run is mirrored against encodedStringsA[7].
      retval = encodedStringsA[7] - angle;
      "".length();
      if (-(0xc7 ^ 0xc2) >= 0) return "  ".length() & ~"  ".length();
    } else if (isPositive(angRise)) {
      // A positive rise on a zero run gets encodedStringsA[2] directly.
      retval = encodedStringsA[2];
      "".length();
      if (" ".length() <= 0) return (0x9d ^ 0xa5) & ~(0x3f ^ 7);
    } else {
      // On a zero run, a zero rise and a negative rise both end here, so (0, 0) gives the same
      // angle as a negative rise.
      retval = encodedStringsA[6];
    }
    return retval;
  }

  public static int integerRoot(final int n) {
    // Zero and negative inputs return encodedStringsA[1] without iterating.
    if (isZeroOrNegative(n)) {
      return encodedStringsA[1];
    }
    // This starting estimate and the update below are the same ones distance uses.
    int result = (n + encodedStringsA[8]) / encodedStringsA[9];
    do {
      // Each pass refines the estimate from the previous one; the loop ends once two successive
      // estimates differ by at most encodedStringsA[8].
      final int next = (result + n / result) / encodedStringsA[9];
      // The newer estimate is returned, matching what distance returns when its loop ends.
      if (isLessAt(Math.abs(result - next), encodedStringsA[8]))
        return next;
      result = next;
      "".length();
    } while (-" ".length() < "   ".length());
    return (210 + 14 - 104 + 103 ^ 36 + 168 - 72 + 58)
        & (94 + 162 - 131 + 68 ^ 118 + 151 - 122 + 13 ^ -" ".length());
  }

    /**
     * This matches indexOf, which returns -1 when the text is absent, so index 0 counts as found.
     */
    private static boolean isFound(int p) {
        return p >= 0;
    }

    /**
     * This is inclusive, which lets initTables fill the entry at its upper bound.
     */
    private static boolean isBefore(int i, int last) {
        return i <= last;
    }

    /**
     * This returns true only for zero; initTables uses it to avoid dividing by a zero entry.
     */
    private static boolean isSet(int value) {
        return value == 0;
    }

    /**
     * Both this and inRange include their bound, which makes both rectangle edges count in
     * hitTest.
     */
    private static boolean isInside(int value, int low) {
        return value >= low;
    }

    private static boolean inRange(int value, int high) {
        return value <= high;
    }

    private static boolean atMost(int value, int high) {
        return value <= high;
    }

    private static boolean exceeds(int value, int bound) {
        return value > bound;
    }

    private static boolean isBelowZero(int value) {
        return value < 0;
    }

    private static boolean isValid(int offset) {
        return offset >= 0;
    }

    private static boolean isBelow(int value, int bound) {
        return value < bound;
    }

    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    /**
     * This is inclusive; it ends the table walk in calculateAngle and the estimate loop in
     * integerRoot.
     */
    private static boolean isLessAt(int a, int b) {
        return a <= b;
    }

    private static boolean isZeroOrNegative(int n) {
        return n <= 0;
    }

    // Groups the digits of an amount in thousands with dots ("1234567" gives "1.234.567"); text
    // that is not a whole number comes back unchanged.
    public static String format(String amount) {
        String digits = amount;
        // The sign is kept apart so that the grouping below counts only digits.
        String sign = "";
        if (digits.startsWith("-")) {
            sign = "-";
            digits = digits.substring(1);
        }
        // Both "" and a lone "-" come back unchanged.
        if (digits.length() == 0) {
            return amount;
        }
        // Any other character makes the whole input come back unchanged, so "12a", "+5" and "1.5"
        // are returned as given.
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(i);
            if (c < '0' || c > '9') {
                return amount;
            }
        }
        // The buffer starts with the sign, so dots are only ever placed between digits.
        StringBuffer out = new StringBuffer(sign);
        for (int i = 0; i < digits.length(); i++) {
            // A dot goes before position i when the count of digits still to come is a multiple of
            // three. The i > 0 test prevents a leading dot: "123456" becomes "123.456", and
            // "-12345" becomes "-12.345". Leading zeros are kept, so "0012" gives "0.012".
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                out.append('.');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }
}
