/**
 * Animates and draws one sprite. The constructor stores a screen position (cursor, limit) and a
 * type selector (mask). nextFrame advances the frame index output, and draw uses mask to pick a
 * sprite sheet and an offset derived from output. All sizes and type codes come from the shared
 * static table, which the static initializer fills before any instance can be built. Because
 * nextFrame and draw share output, draw shows whichever frame the last nextFrame call reached.
 */
public final class StringDecryptor {
    static {
        initTable();
    }

    // Advances the animation frame; type 0 steps every call, the others every second tick.
    public final void nextFrame() {
        // For type 1, pos counts calls and output rises only when pos is even: starting from pos
        // 0, the first call leaves output at 0 and the second makes it 1.
        if (same(mask, table[1])) {
            pos += table[1];
            if (isZero(pos % table[2])) {
                output += table[1];
                return;
            }
        } else {
            // Type 0 bumps output directly and leaves pos untouched.
            if (isZero(mask)) {
                output += table[1];
                return;
            }
            // Types matching table[2], table[3], table[4] or table[5] share type 1's
            // every-second-call rule, and any other type never advances.
            if (!differs(mask, table[2])
                    || !differs(mask, table[3])
                    || !differs(mask, table[4])
                    || same(mask, table[5])) {
                pos += table[1];
                if (isZero(pos % table[2])) {
                    output += table[1];
                }
            }
        }
    }

    private static boolean differs(int a, int b) {
        return a != b;
    }

    private static boolean same(int a, int b) {
        return !(a != b);
    }

    // Draws the current frame of the sprite sheet that belongs to this type.
    public final void draw(ScaledGraphics other) {
        // Each branch draws with one sheet and stops, so a single sheet is used per call, and a
        // type matching no branch draws nothing.
        if (isZero(mask)) {
            other.drawRegion(SpriteSheet.DOT, table[0], output * table[3], table[3], table[3], table[0],
                    cursor, limit, table[0]);
            return;
        }
        if (same(mask, table[1])) {
            other.drawRegion(SpriteSheet.LARGE, table[0], output * table[6], table[6], table[6], table[0],
                    cursor, limit, table[7]);
            return;
        }
        if (same(mask, table[2])) {
            other.drawRegion(SpriteSheet.MEDIUM_TALL, table[0], output * table[8], table[9], table[8], table[0],
                    cursor + table[6], limit + table[4], table[6]);
            return;
        }
        if (same(mask, table[3])) {
            // Shifting by table[3], which is 3, multiplies output by 8, so frame 2 yields 16.
            other.drawRegion(SpriteSheet.SMALL, table[0], output << table[3], table[10], table[10], table[0],
                    cursor + table[6], limit + table[4], table[6]);
            return;
        }
        if (same(mask, table[4])) {
            other.drawRegion(SpriteSheet.SMALL_VARIANT, table[0], output << table[3], table[10], table[10], table[0],
                    cursor + table[6], limit + table[4], table[6]);
            return;
        }
        if (same(mask, table[5])) {
            other.drawRegion(SpriteSheet.MEDIUM, table[0], output * table[9], table[9], table[9], table[0],
                    cursor + table[6], limit + table[4], table[6]);
        }
    }

    private static boolean isZero(int v) {
        return v == 0;
    }

    private static void initTable() {
        // Indexes 0 to 3 hold 0, 1, 2 and 3, the last three taken from the lengths of strings of
        // spaces.
        table = new int[11];
        table[0] = 0;
        table[1] = " ".length();
        table[2] = "  ".length();
        table[3] = "   ".length();
        table[4] = 0xe8 ^ 0x82 ^ (0x62 ^ 0xc);
        table[5] = 0x9a ^ 0x9f;
        table[6] = 126 + 52 - 64 + 52 ^ 142 + 137 - 271 + 170;
        table[7] = 33;
        table[8] = 15;
        table[9] = 14;
        table[10] = 8;
    }

    private static int[] table;
    public int output;
    private int cursor;
    private int limit;
    private int mask;
    private int pos;

    public StringDecryptor(int encodedStringI, int encodedLimit, int encodedMask) {
        // Each new sprite starts at frame 0 with its tick counter at 0.
        this.pos = table[0];
        this.output = table[0];
        this.cursor = encodedStringI;
        this.limit = encodedLimit;
        this.mask = encodedMask;
    }
}
