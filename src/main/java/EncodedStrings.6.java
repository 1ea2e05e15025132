public final class EncodedStrings {

	public int firstValue;
	public int secondValue;
	/**
	 * Runs in both constructors, after the static block has filled the array.
	 */
	public int thirdValue = encodedStringKeys[0];
	public int fourthValue;
	public int fifthValue;
	public int sixthValue;
	/**
	 * Keep above the static block: static initializers run in order, so this null would otherwise
	 * overwrite the array.
	 */
	private static int[] encodedStringKeys = null;
	static {
		 initEncodedStringKeys();
	}

	public EncodedStrings() {
		firstValue = encodedStringKeys[0];
		fifthValue = encodedStringKeys[0];
	}

	private static void initEncodedStringKeys() {
		encodedStringKeys = new int[1];
		// evaluates to 0
		encodedStringKeys[0] = (22 ^ 62) & ~(160 ^ 136);
	}

	public EncodedStrings(int encodedStringI, int encodedStringJ) {
		firstValue = encodedStringI;
		fifthValue = encodedStringJ;
	}

}
