/**
 * Immutable holder; fields are final and set only here.
 */
public final class EncodedString {

    public final StringOwner owner;
    public final int encodedStringI;
    public final String encodedString;

    public EncodedString(StringOwner owner,
            int encodedStringI, String encodedString) {
        // Arguments are stored unchecked, so nulls pass through.
        this.owner = owner;
        this.encodedStringI = encodedStringI;
        this.encodedString = encodedString;
    }
}
