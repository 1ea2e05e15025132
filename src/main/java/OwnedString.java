/**
 * Immutable holder; fields are final and set only here.
 */
public final class OwnedString {

    public final Owner owner;
    public final int encodedStringI;
    public final String encodedString;

    public OwnedString(Owner owner,
            int encodedStringI, String encodedString) {
        // Arguments are stored unchecked, so nulls pass through.
        this.owner = owner;
        // owner is kept as a reference, so later changes to that Owner's id show through this
        // holder even though the field is final.
        this.encodedStringI = encodedStringI;
        this.encodedString = encodedString;
    }
}
