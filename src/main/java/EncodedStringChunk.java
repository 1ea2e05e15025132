// A chunk of encoded strings; EncodedStringEntry keeps the one its entry belongs to.
public final class EncodedStringChunk {
}
