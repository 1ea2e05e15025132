// Base of the string holders that reload their texts: decodeString applies the chosen language.
public abstract class StringsBase {
    public abstract void decodeString();
}
