// The game's fonts: an LCDUI font with its text colour, drawn through ScaledGraphics; wraps text by width.
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The constructor is private, so these four static instances are the only fonts.
 */
public final class Fonts {
    // Labels on buttons and fields: dark text on the light button images.
    public static Fonts standard = new Fonts(Font.SIZE_MEDIUM, Font.STYLE_PLAIN, 0x000000);
    // Info messages and text on the dark screen.
    public static Fonts DEFAULT = new Fonts(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xFFFFFF);
    /**
     * Made with the same arguments as DEFAULT but kept as a separate instance; SECOND is bold
     * yellow.
     */
    public static Fonts FIRST = new Fonts(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xFFFFFF);
    public static Fonts SECOND = new Fonts(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xFFFF00);
    // The standard font's line height and the part of it below the baseline; set by measure().
    public static int lineHeight;
    public static int bottomMargin;

    // Align codes 0 left, 1 right, 2 centre as LCDUI anchors.
    private static final int[] ANCHORS = {
        Graphics.TOP | Graphics.LEFT, Graphics.TOP | Graphics.RIGHT, Graphics.TOP | Graphics.HCENTER
    };

    private final Font font;
    private final int color;

    private Fonts(int size, int style, int color) {
        // Font.getFont needs no display; the metrics below do.
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    // Reads the line metrics from the device; Screen.setSize calls it once the display is up.
    public static void measure() {
        // Device pixels are divided by SCALE into layout units, and integer division drops the
        // remainder. For example, a height of 22 and a baseline of 18 at SCALE 2 give lineHeight
        // 11 and bottomMargin 2. Both stay 0 until this runs.
        lineHeight = standard.font.getHeight() / ScaledGraphics.SCALE;
        bottomMargin = (standard.font.getHeight() - standard.font.getBaselinePosition()) / ScaledGraphics.SCALE;
    }

    public void drawString(ScaledGraphics g, String s, int x, int y, int align) {
        drawString(g, s, x, y, align, this.color);
    }

    // Same, in the given colour instead of the font's own.
    public void drawString(ScaledGraphics g, String s, int x, int y, int align, int color) {
        // Font and colour are set on the shared Graphics and are not restored afterwards.
        g.graphics.setFont(this.font);
        g.graphics.setColor(color);
        // x and y are in layout units and are scaled to device pixels here, along with the anchor
        // chosen by align.
        g.graphics.drawString(s, x * ScaledGraphics.SCALE, y * ScaledGraphics.SCALE, ANCHORS[align]);
    }

    public int stringWidth(String s) {
        // The width rounds down; for example, 15 device pixels at SCALE 2 count as 7.
        return this.font.stringWidth(s) / ScaledGraphics.SCALE;
    }

    // Breaks text at spaces and '\n' into lines no wider than width; a word wider than width
    // stands alone on its line.
    public String[] wrap(String text, int width) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int start = 0;
        int length = text.length();
        for (int i = 0; i <= length; i++) {
            // Past the last character a '\n' is substituted, so the final word is always flushed
            // as a line.
            char c = i < length ? text.charAt(i) : '\n';
            if (c != ' ' && c != '\n') {
                continue;
            }
            // Consecutive spaces produce empty words, and each adds an extra space to the line. A
            // text ending in '\n' yields a final empty line: "a\n" gives "a" and "".
            String word = text.substring(start, i);
            start = i + 1;
            // Trace for "ab cd" with room for only one word: "ab" starts the line; at the end, "ab
            // cd" is too wide, so "ab" is pushed and "cd" is then pushed by the substituted '\n'.
            if (line.length() > 0 && stringWidth(line.toString() + ' ' + word) > width) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
            if (c == '\n') {
                lines.addElement(line.toString());
                line.setLength(0);
            }
        }
        // Empty text still yields one empty line.
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
