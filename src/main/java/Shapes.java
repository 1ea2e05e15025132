// Simple shapes drawn through ScaledGraphics.
public final class Shapes {
    private static final int FILL = 0x000000;
    private static final int FRAME = 0xFFFFFF;

    // A filled box with a one-pixel frame around it.
    public static void drawBox(int x, int y, int width, int height, ScaledGraphics g) {
        g.setColor(FILL);
        g.fillRect(x, y, width, height);
        g.setColor(FRAME);
        // The frame is drawn after the fill so it stays on top; its size is one less than the
        // box's on each axis.
        g.drawRect(x, y, width - 1, height - 1);
    }
}
