public final class EncodedRecord {
	
	
	public byte checksum;

	public EncodedRecord() {}

	public EncodedRecord(int encodedStringI, int length, int checksumValue) {
		encoded = encodedStringI;
		offset = length;
		// The cast keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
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
	 * Every constructor sets these from the static keys before its own body runs.
	 */
	public byte kind = (byte) EncodedRecord.keys[0];
	public short width = (short) EncodedRecord.keys[1];
	
	public EncodedRecord(int encodedStringI, int length) {
		encoded = encodedStringI;
		offset = length;
	}
	
}
