// A record that EncodedStringTable registers and finds by its code.
public class EncodedStringRecord {
    /**
     * A short, so codes range from -32768 to 32767.
     */
    public short code;
}
