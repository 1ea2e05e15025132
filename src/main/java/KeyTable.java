public final class KeyTable {

    private static int[] table;
    private static KeyTable instance;

    public static KeyTable getInstance () {
        // Calling this triggers class initialization, so the static block below has already
        // assigned instance.
        return instance;
    }

    // Fills the shared value table that every instance copies its fields from.
    private static void initTable () {
        table = new int[9];
        table[0] = (67 + 154 - 122 + 60
                ^ 168 + 103 - 182 + 104)
                & (122 ^ 48 ^ (166 ^ 178) ^ -" ".length());
        table[1] = (115 ^ 26) ^ (222 ^ 186);
        table[2] = 51 ^ 53;
        table[3] = 64 ^ 68;
        table[4] = (44 ^ 13) ^ (124 ^ 86);
        table[5] = "12".length();
        table[6] = 99 ^ 100;
        table[7] = 17 ^ 25;
        table[8] = 21 ^ 26;
    }

    /**
     * Field initializers read table on every construction; before initTable runs it is null, so
     * constructing then throws NullPointerException.
     */
    public int epsilon = table[0];
    public int beta = table[1];
    public int eta = table[2];
    public int gamma = table[3];
    public int theta = table[4];
    public int delta = table[5];
    public int zeta = table[6];
    public int alpha = table[7];
    public int iota = table[8];

    public KeyTable() {
    }

    // The table must be filled before the shared instance is created.
    static {
        initTable();
        instance = new KeyTable();
    }
}
