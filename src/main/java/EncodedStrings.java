public final class EncodedStrings {
	public EncodedString[] encodedStrings;
    private static int[] indices;
    
    static {
    	// Fills the table before any constructor can read it.
    	initIndices();
    }
    public EncodedStrings(int encodedStringI) {
    	// Codes 0 to 3 each pick an array size; any other code leaves encodedStrings null.
    	if (isZero(encodedStringI))
    		this.encodedStrings = new EncodedString[indices[0]];
        if (isEqual(encodedStringI, indices[1]))
        	this.encodedStrings = new EncodedString[indices[2]];
        if (isEqual(encodedStringI, indices[3]))
        	this.encodedStrings = new EncodedString[indices[4]];
        // Code 3 reuses indices[3], giving a two-element array.
        if (isEqual(encodedStringI, indices[5]))
        	this.encodedStrings = new EncodedString[indices[3]];
    }
    private static boolean isZero(int encodedStringI) {
		return encodedStringI == 0;
	}
	private static boolean isEqual(int encodedStringI, int other) {
		return encodedStringI == other;
	}
	// Kind codes and array sizes used by the constructor
	private static void initIndices() {
		indices = new int[6];
		indices[0] = 157 ^ 149;
		// These lengths give the codes 1, 2 and 3.
		indices[1] = " ".length();
		indices[2] = 90 ^ 72;
		indices[3] = "  ".length();
		indices[4] = 66 ^ 72;
		indices[5] = "   ".length();
	}
}
