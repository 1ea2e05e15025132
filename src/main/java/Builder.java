/**
 * Holds two EncodedStringCodec references, payload and secondary, each set to the matching
 * constructor argument.
 */
public final class Builder {
    public EncodedStringCodec payload;
    public EncodedStringCodec secondary = new EncodedStringCodec();
    
    public Builder(final EncodedStringCodec secondary, final EncodedStringCodec payload) {
        this.payload = new EncodedStringCodec();
        this.secondary = secondary;
        this.payload = payload;
    }
}
