public final class EncodedStrings {
    private static int indexA, indexB, indexC;
    private static int[] codes;
    private static StringTable table;
    private static int indexF, indexG, indexH;
    private static Decoder decoder;

    static {
        // Runs first because the reads below index codes, which needs 17+ entries.
        loadCodes();
        decoder = new Decoder();
        indexF = codes[16];
        indexH = codes[8];
        indexA = codes[14];
    }

}
