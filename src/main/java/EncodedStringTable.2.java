public final class EncodedStringTable
{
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
        // Indexed by the representation values above, so the array length must stay one more than
        // the largest of them.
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
        // Any rep outside 0..6 leaves code at 0 instead of throwing; each known rep takes its
        // matching entry from codes.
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
        // codep is stored in key, not in code, which always comes from rep.
        key   = codep;
        flag  = f;
    }
}
