public final class StringDecoder {
	
	public int start;
	public int end;
	
	public int encoded;
	
	public boolean flag;
	
	public StringDecoder(int encodedStringI, int length) {
		encoded = encodedStringI;
		start = length;
		end = length;
		// Static keys are filled at class load, before any constructor runs, so flag is the same
		// for every instance.
		flag = StringDecoder.keys[1] != 0;
	}
	
	private static int[] keys = new int[2];
	
	static {
		StringDecoder.keys[0] = "   ".length();
		StringDecoder.keys[1] = (87 + 129 - 138 + 107 ^ 44 + 120 - 148 + 116) & (0xd0 ^ 0xa0 ^ (0xd3 ^ 0x9e) ^ -" ".length());
	}
	
	public int offset = StringDecoder.keys[0];
}
