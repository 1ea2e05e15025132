public final class EncodedString {

    public int limit;
    public Decoder decoder;
    public int size;
    public int offset;
    public int second;
    public KeyHelper helper;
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

    public EncodedString(short value, short keyIndex, int start, int initialOffset) {
        super();
        this.state = 0;
        // This is always false, because keys[0] is 0.
        this.flag = keys[0] != 0;
        this.second = value;
        this.helper = KeySource.derive(keyIndex);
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
        this.helper = KeySource.derive(keyIndex);
        this.total = end;
        this.size = initialSize;
        this.limit = end;
        this.offset = initialOffset;
        // The shift applies to the difference, since subtraction binds tighter than >>. The result
        // is (end - start) / 4 rounded toward negative infinity: end 20, start 4 gives 4, and a
        // difference of -5 gives -2.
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

    public final void update(int newLimit, int newOffset) {
        this.limit = newLimit;
        this.offset = newOffset;
        // Both counts are measured from the values fixed at construction, total and size, not from
        // the previous limit or offset.
        this.count = newLimit - this.total >> keys[1];
        this.extent = newOffset - this.size >> keys[1];
        // keyByte goes to 2 here. It starts at 1 after the first constructor and stays 0 after the
        // second.
        this.keyByte = ((byte)keys[1]);
    }
}
