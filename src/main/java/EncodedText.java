/**
 * Mutable holder pairing a string with two int fields, offset and size.
 */
public final class EncodedText {
    public String encodedString;
	public int offset;
    public int size;

}
