public final class EncodedStringTable {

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
        // The byte is sign-extended, so negative inputs stay negative.
        encodedStringB = b;
        // Both batches share one key but pass through different decoders, so each batch must match
        // its decoder.
        decodedStringsA = StringDecoder.FIRST.decode(batchStringA, xorKey[0]);
        decodedStringsB = StringDecoder.SECOND.decode(batchStringB, xorKey[0]);
        strings = stringArray;
        shorts = shortArray;
        this.shortValue = shortValue;
    }

    private static void initXorKey() {
        xorKey = new int[1];
        xorKey[0] = 67 + 16 - 14 + 86;
    }

}
