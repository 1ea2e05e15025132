/**
 * Holds public byte and short arrays, each null until assigned.
 */
public final class EncodedStringTables {
	public byte[] keyBytes;
	public byte[] dataBytes;
	public short[] shortTableA;
	public short[] shortTableB;
	public byte[] tailBytes;
}
