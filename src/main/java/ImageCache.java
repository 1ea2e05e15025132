// The loaded images, keyed by the decimal string of their number.
public final class ImageCache {
    public static EntryMap images = new EntryMap();
}
