/*
 * Keeps one effect image per number in a static map keyed by the number's decimal string.
 * cacheEffect stores delivered image bytes, or stamps the current second when the bytes are empty.
 * getEffect returns a cached image, or else tries a local decode, then a bundled PNG, then a
 * client request, with the stamp limiting how often it retries.
 */
import javax.microedition.lcdui.Image;

public final class ImageEffectCache {
    /**
     * Holds one value, set by initKeys in the static block and passed as the data offset to
     * Image.createImage.
     */
    private static int[] keys;

    public static EntryMap pending;
    public static EntryMap cache;

    static {
        initKeys();
        cache = new EntryMap();
        pending = new EntryMap();
    }

    public static void cacheEffect(short number, byte[] effectData) {
        try {
            Effect prev = (Effect) cache.get(String.valueOf(number));
            if (isNull(prev)) {
                prev = new Effect();
            }
            // The entry is stored before decoding, so a failed Image.createImage still leaves an
            // entry; every exception, including one from a null array, is swallowed.
            cache.put(String.valueOf(number), prev);
            if (isPositive(effectData.length)) {
                prev.image = Image.createImage(effectData, keys[0], effectData.length);
            } else {
                // Empty data records the current second, which holds off getEffect's retries for
                // more than ten seconds.
                prev.time = (int)(System.currentTimeMillis() / 1000);
            }
            System.currentTimeMillis();
        } catch (Exception e) {}
    }

    public static Effect getEffect(short number) {
        // Retrieve effect from cache
        try {
            Effect effect;
            // Only a non-null entry with a non-null image counts as a hit, because the second
            // clause reduces to image != null.
            if (isNotNull(effect = (Effect) ImageEffectCache.cache.get(
                String.valueOf(number)))
                && (!isNotNull(effect) || !isNull(effect.image))) {
                System.currentTimeMillis();
            } else {
                if (isNull(effect)) {
                    effect = new Effect();
                    ImageEffectCache.cache.put(String.valueOf(number), effect);
                }
                effect.image = ImageDecoder.decode(ResourceCodec.decode(
                    "effect " + number));
                // Retry at most every 10 seconds while no image is available
                if (isNull(effect.image) && isPositive(compareLong(
                    System.currentTimeMillis() / 1000 - effect.time, 10L))) {
                    // The check is strictly greater: with a stamp of 100, a call at second 111
                    // retries and one at second 110 does not.
                    effect.time = (int)(System.currentTimeMillis() / 1000);
                    // Negative numbers skip the bundled PNG and go straight to the client request.
                    if (isNonNegative(number)) {
                        effect.image = ResourceLoader.loadImage(
                           "/eff_auto/" + number + ".png");
                    }
                    if (isNull(effect.image)
                        && isNonZero(Settings.getInstance().isEnabled() ? 1 : 0)) {
                        Client.getInstance().requestEffect(number);
                        effect.time = (int)(System.currentTimeMillis() / 1000);
                    }
                    System.currentTimeMillis();
                }
            }
            return effect;
        } catch (Exception e) {
            // Any failure gives null instead of an entry.
            return null;
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int number) {
        return number != 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static int compareLong(long first, long second) {
        if (first < second) {
            return -1;
        } else if (first == second) {
            return 0;
        }
        return 1;
    }

    private static boolean isPositive(int number) {
        return number > 0;
    }

    private static boolean isNonNegative(int number) {
        return number >= 0;
    }

    private static void initKeys() {
        keys = new int[1];
        keys[0] = (5 ^ 0x10) & ~(0x80 ^ 0x95);
    }
}
