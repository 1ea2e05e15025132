/**
 * Holds entries of two shapes. One ties a chunk from the shared static chunks array to a position,
 * a length scaled down by divisors[0], and flags. The other pairs text with a font and a duration.
 */
public final class EncodedStringEntry
{
	private static int[] divisors;
	public EncodedStringChunk chunk;
	public int encodedStringI;
	public int length;
	public short flags;
	public static EncodedStringChunk[] chunks;
	
	static
	{
		initDivisors();
	}

	private static void initDivisors()
	{
		divisors = new int[1];
		// evaluates to 1000
		divisors[0] = -(~20904 & 29100) & (~5140 & 14335);
	}

	public EncodedStringEntry(byte chunkIndex, int encodedStringI, int length, short s)
	{
		// chunks must be assigned before this constructor runs, and chunkIndex must be a valid
		// index; a negative byte throws.
		this.chunk = chunks[chunkIndex];
		this.encodedStringI = encodedStringI;
		// Integer division truncates, so a length of 2500 becomes 2 and any length below 1000
		// becomes 0.
		this.length = length / divisors[0];
		this.flags = s;
	}

    Fonts font;
    public String text;
    public int duration;

    private static int[] xorKey;

    static {
        initXorKey();
    }

    public EncodedStringEntry(String text, Fonts font, int duration) {
        this.font = font;
        this.text = text;
        this.duration = duration;
    }

    /**
     * Always pairs the string with Fonts.DEFAULT and the class key.
     */
    public EncodedStringEntry(String s) {
        font = Fonts.DEFAULT;
        text = s;
        // duration takes xorKey[0], which initXorKey sets to 0xa2 ^ 0xb6 = 20.
        duration = xorKey[0];
    }

    private static void initXorKey() {
        xorKey = new int[1];
        xorKey[0] = 0xa2 ^ 0xb6;
    }
}
