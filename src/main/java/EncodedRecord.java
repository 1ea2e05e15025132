/**
 * Mutable record that holds an encoded value and offset, an optional checksum, and the short,
 * byte, string and flag fields set by the nine-argument constructor. Static tables are built
 * before any instance exists: keys supplies the kind and width defaults, and values supplies the
 * bounds and results for the two byteA range checks.
 */
public final class EncodedRecord {
	
	
	public byte checksum;

	public EncodedRecord() {}

	public EncodedRecord(int encoded, int length, int checksumValue) {
		this.encoded = encoded;
		offset = length;
		// The cast keeps only the low 8 bits, so a checksumValue of 300 is stored as 44.
		checksum = (byte) checksumValue;
	}

	public int encoded;
	public int offset;
	
	private static int[] keys = new int[2];
	
	static {
		EncodedRecord.keys[0] = (0x68 ^ 0x62 ^ (0x57 ^ 0x5b)) & (66 + 107 - 128 + 127 ^ 63 + 35 - 75 + 147 ^ -" ".length());
		EncodedRecord.keys[1] = -" ".length();
	}
	
	/**
	 * Field initializers run in every constructor before its body, so each instance starts with
	 * these key-derived defaults.
	 */
	public byte kind = (byte) EncodedRecord.keys[0];
	public short width = (short) EncodedRecord.keys[1];
	
	public EncodedRecord(int encoded, int length) {
		this.encoded = encoded;
		offset = length;
	}

	// Constants used by the range checks; entries 1 and 2 stand for true and false
	private static int values [] ;
	 static {
			initValues();
		}
	
	private static void initValues(){
		values=new int[5];
		values[0]=15;
		values[1]=" ".length();
		values[2]=0;
		values[3]=23;
		values[4]=25;
	}

	/**
	 * Stores every argument unchanged and leaves encoded, offset and checksum at zero.
	 */
	public EncodedRecord(final short shortA, byte byteA, byte byteB, String stringA, String stringB, byte byteC, short shortB, short shortC,
			boolean flag) {
		this.shortA = shortA;
		this.byteA = byteA;
		this.byteB = byteB;
		this.stringA = stringA;
		this.stringB = stringB;
		this.byteC = byteC;
		this.shortB = shortB;
		this.shortC = shortC;
		this.flag = flag;
	}

	public short shortA;
	public byte byteA;
	public byte byteB;
	public String stringA;
	public String stringB;
	public short shortB;
	public byte byteC;
	public short shortC;
	public boolean flag;

	private static boolean lessOrEqual(int a, int b) {
		return a <= b;
	}

	private static boolean nonNegative(final int a) {
		return a >= 0;
	}
	
	private static boolean greaterOrEqual(final int a, final int b){
		return a >= b;
	}
	
	
	
	public final boolean isZeroToFifteen(){
		// byteA is widened with its sign, so negative bytes fail here: 7 passes, while 16 and -1
		// fail.
		if(nonNegative(this.byteA)&&lessOrEqual(this.byteA, values[0])){
			return values[1]!=0;
		}
		return values[2]!=0;
	}
	
	public final boolean isInRange(){
		// Both bounds are inclusive, 23 to 25, so 24 passes and 22 and 26 fail.
		if(greaterOrEqual(this.byteA, values[3])&&lessOrEqual(this.byteA, values[4])){
			return values[1]!=0;
		}
		return values[2]!=0;
	}
}
