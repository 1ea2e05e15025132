public final class EncodedString
{
    public String text = "";
    public byte encodedStringB;
    public short shortB;
    public short shortA;
    public int encodedStringI;
    public String label;
    public KeyType key;
    public int indexB;
    public int indexA;
    public long startTime;
    private static int[] sharedCounter;
    
    static {
        // Runs when the class is initialized, before any constructor, so sharedCounter[0] already
        // holds -1 when the constructor reads it.
        initCounter();
    }
    
    public EncodedString(final String text, final byte encodedStringB, final short shortB, final short shortA, final int encodedStringI, final String label, final KeyType key, final int indexB, final int indexA) {
        this.encodedStringI = sharedCounter[0];
        this.label = "";
        this.key = new KeyType();
        this.indexB = sharedCounter[0];
        this.indexA = sharedCounter[0];
        // Arguments are stored as given, so a null text or label replaces the empty-string
        // defaults.
        this.text = text;
        this.shortB = shortB;
        this.shortA = shortA;
        this.encodedStringI = encodedStringI;
        this.label = label;
        this.key = key;
        this.indexB = indexB;
        this.indexA = indexA;
        // Wall-clock milliseconds taken at construction.
        this.startTime = System.currentTimeMillis();
        this.encodedStringB = encodedStringB;
    }
    
    // Holds the default value -1 used for unset int fields.
    private static void initCounter() {
        EncodedString.sharedCounter = new int[1];
        EncodedString.sharedCounter[0] = -" ".length();
    }
}
