/**
 * Plain mutable holder for a header's tag, version and size.
 */
public final class EncodedHeader {
	

	public byte tag;	
	
	public byte version;	

	public short size;	

}
