public class TableInitializer extends TableBase {

    // Builds the seven lookup tables from entries of the shared constant array
    static {
		// Keep this call first. Every length, index and value below is read from encodedStringsA,
		// and the seven tables are built only after it returns.
		initTables();
		// All seven tables have length encodedStringsA[18] and use the same seven keys, in the
		// same order. Each key must be below that length, or class loading fails with
		// ExceptionInInitializerError. Unlisted slots stay 0, and if two keys are equal, the later
		// store wins.
		decodeTable0 = new int[encodedStringsA[18]];
		decodeTable0[encodedStringsA[2]] = encodedStringsA[2];
		decodeTable0[encodedStringsA[1]] = encodedStringsA[1];
		// After the first key, the keys come in pairs: 1 and 16, 21 and 10, 7 and 15. Here and in
		// decodeTable1, both keys of a pair get one shared value.
		decodeTable0[encodedStringsA[16]] = encodedStringsA[1];
		decodeTable0[encodedStringsA[21]] = encodedStringsA[47];
		decodeTable0[encodedStringsA[10]] = encodedStringsA[47];
		decodeTable0[encodedStringsA[7]] = encodedStringsA[9];
		decodeTable0[encodedStringsA[15]] = encodedStringsA[9];

		decodeTable1 = new int[encodedStringsA[18]];
		decodeTable1[encodedStringsA[2]] = encodedStringsA[2];
		decodeTable1[encodedStringsA[1]] = encodedStringsA[3];
		decodeTable1[encodedStringsA[16]] = encodedStringsA[3];
		decodeTable1[encodedStringsA[21]] = encodedStringsA[11];
		decodeTable1[encodedStringsA[10]] = encodedStringsA[11];
		decodeTable1[encodedStringsA[7]] = encodedStringsA[48];
		decodeTable1[encodedStringsA[15]] = encodedStringsA[48];

		decodeTable2 = new int[encodedStringsA[18]];
		decodeTable2[encodedStringsA[2]] = encodedStringsA[2];
		// Here each pair splits: the first key gets encodedStringsA[2] and the second gets
		// encodedStringsA[1].
		decodeTable2[encodedStringsA[1]] = encodedStringsA[2];
		decodeTable2[encodedStringsA[16]] = encodedStringsA[1];
		decodeTable2[encodedStringsA[21]] = encodedStringsA[2];
		decodeTable2[encodedStringsA[10]] = encodedStringsA[1];
		decodeTable2[encodedStringsA[7]] = encodedStringsA[2];
		decodeTable2[encodedStringsA[15]] = encodedStringsA[1];

		decodeTable3 = new int[encodedStringsA[18]];
		decodeTable3[encodedStringsA[2]] = encodedStringsA[2];
		decodeTable3[encodedStringsA[1]] = encodedStringsA[23];
		decodeTable3[encodedStringsA[16]] = encodedStringsA[24];
		decodeTable3[encodedStringsA[21]] = encodedStringsA[25];
		decodeTable3[encodedStringsA[10]] = encodedStringsA[26];
		decodeTable3[encodedStringsA[7]] = encodedStringsA[27];
		decodeTable3[encodedStringsA[15]] = encodedStringsA[28];

		decodeTable4 = new int[encodedStringsA[18]];
		// Unlike tables 0 to 3, tables 4 to 6 map key encodedStringsA[2] to encodedStringsA[5].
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
}
