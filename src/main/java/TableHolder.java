import java.util.Random;

/**
 * Holds lookup tables built once during class initialization. Any exception in the static block
 * fails class loading, and later uses of the class then fail too.
 */
public final class TableHolder {
    private static short[] shortTable;
    private static int[] intTable;
    private static Random random;
    private static short[] shortTableB;
    private static int[] indexTable;

    // Fills indexTable, then builds shortTable from its pairs of slot and value.
    static {
        // Must run first, since every line below reads indexTable, which needs at least 179
        // entries.
        initData();
        // The length comes from the data, so every slot below must be below indexTable[0] or
        // initialization throws. Slots never written stay 0.
        short[] shortTableA = new short[indexTable[0]];

        // Each line stores the value entry at the slot entry. The (short) cast keeps only the low
        // 16 bits, so 65537 is stored as 1. If a slot repeats, the later line wins, so reordering
        // can change the table.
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
        // Entries 4, 10, 11, 13, 15 and 17 serve as slots here and as values on other lines, so
        // changing one of them moves one slot and alters another value.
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
        // This line and the next store the same value, entry 176, in two slots.
        shortTableA[indexTable[175]] = (short) indexTable[176];
        shortTableA[indexTable[177]] = (short) indexTable[176];
        // This line and the next store the same value, entry 178, in two slots.
        shortTableA[indexTable[17]] = (short) indexTable[178];
        shortTableA[indexTable[2]] = (short) indexTable[178];
        // Published only after every slot is written, so readers never see a partly filled table.
        shortTable = shortTableA;
        random = new Random();
    }
}
