/**
 * Holds three independent groups of public fields, each filled by its own constructors: a text
 * record with two shorts, a label, a KeyTable, two indices and its creation time; a range tracker;
 * and a string with two shorts. The static blocks run in textual order and fill the small int
 * arrays before any constructor reads them. In the range tracker, update recomputes count and
 * extent in four-unit steps from the total and size baselines set at construction.
 */
public final class EncodedString
{
    public String text = "";
    public byte encodedStringB;
    public short shortB;
    public short shortA;
    public int encodedStringI;
    public String label;
    public KeyTable key;
    public int indexB;
    public int indexA;
    public long startTime;
    private static int[] sharedCounter;
    
    static {
        initCounter();
    }
    
    /**
     * The -1 and fresh-KeyTable assignments are replaced straight away by the arguments, and
     * startTime stamps the creation moment in epoch milliseconds.
     */
    public EncodedString(final String text, final byte encodedStringB, final short shortB, final short shortA, final int encodedStringI, final String label, final KeyTable key, final int indexB, final int indexA) {
        this.encodedStringI = sharedCounter[0];
        this.label = "";
        this.key = new KeyTable();
        this.indexB = sharedCounter[0];
        this.indexA = sharedCounter[0];
        this.text = text;
        this.shortB = shortB;
        this.shortA = shortA;
        this.encodedStringI = encodedStringI;
        this.label = label;
        this.key = key;
        this.indexB = indexB;
        this.indexA = indexA;
        this.startTime = System.currentTimeMillis();
        this.encodedStringB = encodedStringB;
    }
    
    // Holds the default value -1 used for unset int fields.
    private static void initCounter() {
        EncodedString.sharedCounter = new int[1];
        EncodedString.sharedCounter[0] = -" ".length();
    }


    public int limit;
    public MessageTicker decoder;
    public int size;
    public int offset;
    public int second;
    public EncodedStringRecord helper;
    public long state;
    public int total;
    public int count;
    public int extent;
    public byte keyByte;
    public boolean flag;
    private static int[] keys;
    static {
        initKeys();
    }

    /**
     * Starts limit and total at the same value, and offset and size likewise, so the baseline
     * equals the current position; flag ends up false and keyByte 1, while count and extent stay 0
     * until update.
     */
    public EncodedString(short value, short keyIndex, int start, int initialOffset) {
        super();
        this.state = 0;
        this.flag = keys[0] != 0;
        this.second = value;
        this.helper = EncodedStringTable.find(keyIndex);
        this.limit = start;
        this.total = start;
        this.offset = initialOffset;
        this.size = initialOffset;
        this.keyByte = ((byte)keys[3]);
    }

    public EncodedString(short value, short keyIndex, int start, int initialSize, int end, int initialOffset) {
        super();
        this.state = 0;
        this.flag = keys[0] != 0;
        this.second = value;
        this.helper = EncodedStringTable.find(keyIndex);
        this.total = end;
        this.size = initialSize;
        this.limit = end;
        this.offset = initialOffset;
        // Subtraction binds before the shift, so end 20 and start 4 give 16 >> 2 = 4.
        this.count = end - start >> keys[1];
        this.extent = keys[2];
        return;
    }

    // keys[0] = 0, keys[1] = 2, keys[2] = 5, keys[3] = 1
    private static void initKeys() {
        EncodedString.keys = new int[4];
        EncodedString.keys[0] = (0x25 ^ 0x29) & ~(0x88 ^ 0x84);
        EncodedString.keys[1] = "  ".length();
        EncodedString.keys[2] = (4 ^ 1);
        EncodedString.keys[3] = " ".length();
    }

    /**
     * total and size are never changed here, so every call measures from the construction
     * baselines.
     */
    public final void update(int newLimit, int newOffset) {
        this.limit = newLimit;
        this.offset = newOffset;
        // With total 8 and newLimit 24 this gives 16 >> 2 = 4; a newLimit below total yields a
        // negative count, rounded down, so -6 becomes -2.
        this.count = newLimit - this.total >> keys[1];
        this.extent = newOffset - this.size >> keys[1];
        this.keyByte = ((byte)keys[1]);
    }

    private static int[] flags;

    static {
        initValues();
    }

    /**
     * Evaluates to false for every constructor, since flags[0] works out to 92 & ~92 = 0.
     */
    public boolean enabled = flags[0] != 0;
    public String encodedString;
    public short firstValue;
    public short secondValue;

    private static void initValues() {
        flags = new int[1];
        flags[0] = (0xFF ^ 0x81 ^ (0x99 ^ 0xBB)) & (169 + 129 - 76 + 6 ^ 107 + 9 - -15 + 53 ^
                -" ".length());
    }

    /**
     * Leaves every other field at its default apart from the initializers text = "" and enabled =
     * false.
     */
    public EncodedString(String string, short firstValue, short secondValue) {
        this.encodedString = string;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
