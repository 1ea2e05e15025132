import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream and inverts every byte read from it: each byte is XORed
 * with -1 and masked back to the 0..255 range. End of stream and any read
 * error are both reported as -1.
 */
public final class XorInputStream extends InputStream {

    private final InputStream wrapped;
    // keys[0] is -1 (end-of-stream marker and XOR key), keys[1] is 255 (byte mask)
    private static int[] keys;

    static {
        initKeys();
    }

    public XorInputStream(final InputStream wrapped) {
        this.wrapped = wrapped;
    }


    private static boolean isEqual(int i, int j) {
        return i == j;
    }

    private static void initKeys() {
        keys = new int[2];
        keys[0] = -" ".length();
        keys[1] = 49 + 153 - 137 + 178 +
                (144 + 62 - 70 + 75) - (~0x3c14 & 0x3dbe) +
                (183 + 168 - 334 + 210);
    }

    public final int read() {
        try {
            int result;
            // End of stream is tested before inverting, since -1 would otherwise come out as 0.
            // Example: 65 becomes (65 ^ -1) & 255 = 190.
            return isEqual((result = wrapped.read()), keys[0]) ? keys[0] : ((result ^ keys[0]) & keys[1]);
        } catch (final Exception ignored) {
            // A failed read, or a null wrapped stream, looks like end of stream.
            return keys[0];
        }
    }

    // Closing the wrapper closes the wrapped stream.
    public final void close() throws IOException {
        wrapped.close();
    }
}
