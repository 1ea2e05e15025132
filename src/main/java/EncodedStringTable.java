/**
 * Combines a static registry of EncodedStringRecord objects, keyed by their short code, with three
 * constructors that each fill a different group of instance fields. The first maps a
 * representation index from 0 to 6 to a fixed code. The second copies values out of ValueTable
 * arrays chosen by the entry's kind. The third splits two strings with fonts using a class-level
 * key. Static initializers fill codes, table and xorKey when the class is initialized.
 */
public final class EncodedStringTable
{
	private static EntryMap records = new EntryMap();

	public static EncodedStringRecord find(short code)
	{
		// Boxes the code the same way register does, so a record is looked up under the code it
		// held when it was registered.
		return (EncodedStringRecord) records.get(new Short(code));
	}

	public static void register(EncodedStringRecord record)
	{
		// The key is a boxed copy of record.code taken now, so changing the record's code later
		// does not move it in the map.
		records.put(new Short(record.code), record);
		"".length();
	}

    // Representation Values
    static private final int EST = 0;
    static private final int HST = 1;
    static private final int CST = 2;
    static private final int CHT = 3;
    static private final int HHT = 4;
    static private final int GNST = 5;
    static private final int EFST = 6;
    static private int[] codes;

    public int mask;
    public int size;
    public int position;
    public String text;
    public int key;
    public boolean flag;
    public int code;

    static
    {
        codes = new int[7];
        codes[EST] = 0x287;
        codes[HST] = 0x49e;
        codes[CST] = 0x49d;
        codes[CHT] = 0x283;
        codes[HHT] = 0x285;
        codes[GNST] = 0x2a4;
        codes[EFST] = 0x45f;
    }

    public EncodedStringTable(int rep, int sizep, int posp, String s,
                                                        int codep, boolean f)
    {
        // Each known rep selects the matching codes slot; for example, rep 2 (CST) gives 0x49d.
        // Any other value, including a negative one, leaves code as 0.
        switch(rep)
        {
            case EST:
                code = codes[EST];
                break;
            case HST:
                code = codes[HST];
                break;
            case CST:
                code = codes[CST];
                break;
            case CHT:
                code = codes[CHT];
                break;
            case HHT:
                code = codes[HHT];
                break;
            case GNST:
                code = codes[GNST];
                break;
            case EFST:
                code = codes[EFST];
                break;
            default:
                code = 0;
                break;
        }
        size  = sizep;
        position = posp;
        text  = s;
        // codep is stored in key, not code; code comes only from rep.
        key   = codep;
        flag  = f;
    }

	int first, second, third;
	private static int[] table;
	
	static{
		initTable();
	}
	private static boolean isNonZero(int a){ return a != 0; }

	/** Picks the values for the entry's index from the tables matching its kind. */
	public EncodedStringTable(final TableEntry a){
		// The checks run in order, so if an entry reports more than one kind, the earliest table
		// group wins. a.index must be in range for the chosen arrays and for firstValues.
		if(isNonZero(a.usesFirstTables() ? 1 : 0)){
			third = ValueTable.firstCaseThird[a.index];
			second = ValueTable.firstCaseSecond[a.index];
		}
		else if(isNonZero(a.usesSecondTables() ? 1 : 0)){
			third = ValueTable.secondCaseThird[a.index];
			second = ValueTable.secondCaseSecond[a.index];
		}
		else if(isNonZero(a.usesThirdTables() ? 1 : 0)){
			third = ValueTable.thirdCaseThird[a.index];
			second = ValueTable.thirdCaseSecond[a.index];
		}
		else{
			// When no kind matches, both values fall back to table[0], which initTable sets to 0.
			third = table[0];
			second = table[0];
		}
		// first always comes from firstValues, whichever branch ran.
		first = ValueTable.firstValues[a.index];
	}

	private static final void initTable(){
		table = new int[1];
		table[0] = 0;
	}


    public int encodedStringB;
    public String[] decodedStringsA;
    public String[] decodedStringsB;
    public String[] strings;
    public short[] shorts;
    public short shortValue;

    private static int[] xorKey;

    static {
        initXorKey();
    }

    public EncodedStringTable(byte b, String batchStringA, String batchStringB, String[] stringArray, short[] shortArray, short shortValue) {
        // The byte is sign-extended to int, so (byte)0xFF becomes -1.
        encodedStringB = b;
        // Both wrap calls pass xorKey[0], which is 155 (67 + 16 - 14 + 86).
        decodedStringsA = Fonts.FIRST.wrap(batchStringA, xorKey[0]);
        decodedStringsB = Fonts.SECOND.wrap(batchStringB, xorKey[0]);
        strings = stringArray;
        shorts = shortArray;
        this.shortValue = shortValue;
    }

    private static void initXorKey() {
        xorKey = new int[1];
        xorKey[0] = 67 + 16 - 14 + 86;
    }
}
