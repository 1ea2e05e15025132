public final class EncodedStringList {

	// Fills the shared table of integer constants used by the other members.
	private static void initEncodedStringsA() {
		// Other members read these values by fixed index, so reordering changes behavior.
		encodedStringsA = new int[21];
		encodedStringsA[ 0] = 23;
		encodedStringsA[ 1] = 450;
		encodedStringsA[ 2] = 130;
		encodedStringsA[ 3] = 260;
		encodedStringsA[ 4] = 80;
		encodedStringsA[ 5] = 160;
		encodedStringsA[ 6] = 10;
		encodedStringsA[ 7] = 60;
		encodedStringsA[ 8] = 2;
		encodedStringsA[ 9] = 0;
		encodedStringsA[10] = 4;
		encodedStringsA[11] = 8;
		encodedStringsA[12] = 3;
		encodedStringsA[13] = 1;
		encodedStringsA[14] = 20;
		encodedStringsA[15] = 6;
		encodedStringsA[16] = 5;
		encodedStringsA[17] = 128;
		encodedStringsA[18] = 7;
		encodedStringsA[19] = 48;
		encodedStringsA[20] = 57;
	}
	
	public static void add(final String item) {
		// Adds only when contains accepts the lookup result passed as 1 or 0.
		if (contains(lookup(item) ? 1 : 0))
		{
			if (isSet(Settings.flags, encodedStringsA[17]))
			{
				dontAdd = encodedStringsA[13];
			}
			// Drops the oldest entry once the list has reached its limit.
			if (reachedLimit(entries.size(), encodedStringsA[6]))
			{
				// encodedStringsA[9] is 0, so the first element is removed.
				entries.removeElementAt(encodedStringsA[9]);
			}
			// Appending keeps index 0 as the oldest entry, which the limit check removes first.
			entries.addElement(new EncodedString(item));
		}
	}
}
