public final class EncodedStringTable
{
	private static ShortMap records = new ShortMap();

	public static EncodedStringRecord find(short s)
	{
		// The key is the boxed short, the same form register uses for the record's code.
		return (EncodedStringRecord) records.get(new Short(s));
	}

	public static void register(EncodedStringRecord encodedstringrecord)
	{
		records.put(new Short(encodedstringrecord.code), encodedstringrecord);
		"".length();
	}
}
