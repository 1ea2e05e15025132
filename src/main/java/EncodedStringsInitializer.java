/**
 * Only constant expressions fill the table, so every entry is the same on each run. No input, null
 * or empty case reaches it.
 */
public final class EncodedStringsInitializer {

    // Fills the constant table that the rest of this class indexes into.
    private static void initConstants() {
        // The length must stay 179, because the highest index written below is 178. Growing the
        // table needs a larger size here, or the new store throws ArrayIndexOutOfBoundsException.
        // Each call replaces the array with a fresh one.
        constants = new int[179];
        // XOR is associative, so this is 0x49 ^ 0x12, which is 0x5b, or 91.
        constants[0] = 2 ^ 0x4b ^ (0x74 ^ 0x66);
        // Java applies + and - before ^, so this is 138 ^ 146 ^ -1, which is -25. The left side is
        // 24, and 24 & -25 leaves this entry at 0.
        constants[1] = (9 ^ 0x40 ^ (0xc7 ^ 0x96)) & (43 + 28 - 48 + 115 ^ 2 + 18 - -39 + 87 ^ -" ".length());
        constants[2] = 0x10 ^ 0x4a;
        // " ".length() is 1, so this is -1 & 0x7fffffff. The entry is Integer.MAX_VALUE.
        constants[3] = -" ".length() & (~0 & 0x7fffffff);
        constants[4] = 1 ^ 0xb;
        constants[5] = 82 + 62 - 122 + 158;
        // ~0x70 & 0x17e clears bits 4 to 6 of 0x17e, which leaves 0x10e, or 270.
        constants[6] = ~0x70 & 0x17e;
        // In this form, each ~a & b clears a's bits out of b. The unary minus flips the sign of
        // the first mask before the two masks are ANDed. The result depends on two's-complement
        // int arithmetic, not on the hex digits alone.
        constants[7] = -(~0x5219 & 0x729d) & (~0x5a00 & 0x7beb);
        // The string lengths here and below are fixed by the literals: one space gives 1, two give
        // 2 and three give 3.
        constants[8] = " ".length();
        constants[9] = "  ".length();
        constants[10] = 0xba ^ 0xa8;
        constants[11] = 0xe2 ^ 0xc6;
        constants[12] = "   ".length();
        constants[13] = 0x59 ^ 0x5c ^ (0x1a ^ 0x29);
        constants[14] = 0xc8 ^ 0x92 ^ (0x99 ^ 0xc7);
        // Both sums run before the ^. That gives 134 ^ 193, which is 71. Grouping the ^
        // differently gives another value.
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
        // & binds tighter than ^, so (0x89 ^ 0x8c) & ~(0x38 ^ 0x3d) is 5 & ~5, which is 0. The
        // entry is therefore 0xb5 ^ 0x94, which is 33. Adding parentheses around the first ^ would
        // change the result.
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
        // " ".length() is 1, so this is 0x2a ^ 1, which is 43.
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
        // "  ".length() is 2, so this is 2 ^ 0x4f, which is 77.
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
}
