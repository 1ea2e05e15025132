/**
 * Plain public holder of one string field and one int field.
 */
public final class EncodedStrings {
    public String encodedStringE;
    public int encodedStringI;

}
