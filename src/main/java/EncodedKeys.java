/**
 * Holds three shorts and a byte; byteB's start value comes from a static table filled once when
 * the class loads.
 */
public final class EncodedKeys {
	public short shortC;
	public byte byteA;
	public short shortB;


	/**
	 * The static block has already run by the time an instance is created, so table is filled
	 * here.
	 */
	public byte byteB = (byte)table[0];
	private static int[] table;
	public short shortA;
	
	private static void initTable() {
		table = new int[1];
		// evaluates to 0
		table[0] = (0x65 ^ 0x27) & ~(0x4b ^ 9);
	}
	
	static {
		initTable();
	}

	/**
	 * Arguments come in B, C, A order and keep only their low 16 bits, so 70000 becomes 4464.
	 */
	public EncodedKeys(int shortB, int shortC, int shortA) {
		this.shortA = (short)shortA;
		this.shortB = (short)shortB;
		this.shortC = (short)shortC;
	}
	
}
