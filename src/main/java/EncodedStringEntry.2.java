public final class EncodedStringEntry {

    StringDecoder key;
    public String encodedString;
    public int encodedStringI;

    private static int[] xorKey;

    static {
        // Runs before any constructor, so the one-argument form always finds xorKey[0] already
        // set.
        initXorKey();
    }

    public EncodedStringEntry(String s, StringDecoder decoder, int i) {
        key = decoder;
        encodedString = s;
        encodedStringI = i;
    }

    /**
     * Always pairs the string with StringDecoder.DEFAULT and the class key.
     */
    public EncodedStringEntry(String s) {
        key = StringDecoder.DEFAULT;
        encodedString = s;
        encodedStringI = xorKey[0];
    }

    private static void initXorKey() {
        xorKey = new int[1];
        xorKey[0] = 0xa2 ^ 0xb6;
    }

}
