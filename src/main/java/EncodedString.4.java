public final class EncodedString {
    private static int[] flags;

    static {
        initValues();
    }

    /**
     * New instances therefore start disabled.
     */
    public boolean enabled = flags[0] != 0;
    public String encodedString;
    public short firstValue;
    public short secondValue;

    private static void initValues() {
        flags = new int[1];
        // Left side is 92, right side is 92 ^ -1, which is ~92, so flags[0] is 0.
        flags[0] = (0xFF ^ 0x81 ^ (0x99 ^ 0xBB)) & (169 + 129 - 76 + 6 ^ 107 + 9 - -15 + 53 ^
                -" ".length());
    }

    public EncodedString(String string, short firstValue, short secondValue) {
        this.encodedString = string;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
