/*
 * Wraps a MIDP Graphics so callers can draw in logical units: each coordinate and size is
 * multiplied by the shared static SCALE before the call is passed on, and the getters divide
 * device values by SCALE to return logical units. SCALE and the fixed arc angles are set once in
 * the static initializer, and every instance shares them.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics {
    public static int SCALE;
    // 0 - arc start angle, 1 - arc angle, 2 - scale
    private static int[] ARC_DATA;
    /**
     * Left null by the no-argument constructor, so it must be assigned before any draw call.
     */
    public Graphics graphics;

    static {
        initArcData();
        SCALE = ARC_DATA[2];
    }

    public final int getTranslateX() {
        // Integer division truncates toward zero: with SCALE 2, a device translation of 5 reads
        // back as 2, losing the remainder.
        return graphics.getTranslateX() / SCALE;
    }

    public ScaledGraphics() {
    }

    // scaled graphic wrapper class ------------------------------
    public ScaledGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    public final void fillRect(int x, int y, int width, int height) {
        x *= SCALE;
        y *= SCALE;
        width *= SCALE;
        height *= SCALE;
        graphics.fillRect(x, y, width, height);
    }

    public final int getTranslateY() {
        return graphics.getTranslateY() / SCALE;
    }

    public final void translate(int x, int y) {
        x *= SCALE;
        y *= SCALE;
        graphics.translate(x, y);
    }

    public final void drawImage(Image image, int x, int y, int anchor) {
        // Only the anchor point is scaled; the image is drawn at its own pixel size, not enlarged.
        x *= SCALE;
        y *= SCALE;
        graphics.drawImage(image, x, y, anchor);
    }

    public static int getImageHeight(Image image) {
        // Divides the pixel size down to logical units, so with SCALE 2 a 30-pixel image reports
        // 15.
        return image.getHeight() / SCALE;
    }

    public final void setColor(int color) {
        graphics.setColor(color);
    }

    public final void setClip(int x, int y, int width, int height) {
        x *= SCALE;
        y *= SCALE;
        width *= SCALE;
        height *= SCALE;
        graphics.setClip(x, y, width, height);
    }

    public final void drawArc(int x, int y, int width, int height) {
        x *= SCALE;
        y *= SCALE;
        width *= SCALE;
        height *= SCALE;
        // Angles are not scaled; start 0 and sweep 360 always draw the full ellipse inside the
        // box.
        graphics.drawArc(x, y, width, height,
                ARC_DATA[0], ARC_DATA[1]);
    }

    public final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        x *= SCALE;
        y *= SCALE;
        width *= SCALE;
        height *= SCALE;
        arcWidth *= SCALE;
        arcHeight *= SCALE;
        graphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    private static void initArcData() {
        ARC_DATA = new int[3];
        // 90 + 270 is 360, and 360 & ~360 clears every bit, so the start angle is 0.
        ARC_DATA[0] = 360 & ~(90 + 270);
        ARC_DATA[1] = 360;
        ARC_DATA[2] = " ".length();
    }

    public final void drawRect(int x, int y, int width, int height) {
        x *= SCALE;
        y *= SCALE;
        width *= SCALE;
        height *= SCALE;
        graphics.drawRect(x, y, width, height);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        x1 *= SCALE;
        y1 *= SCALE;
        x2 *= SCALE;
        y2 *= SCALE;
        graphics.drawLine(x1, y1, x2, y2);
    }

    public static int getImageWidth(Image image) {
        return image.getWidth() / SCALE;
    }

    public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        x *= SCALE;
        y *= SCALE;
        width *= SCALE;
        height *= SCALE;
        arcWidth *= SCALE;
        arcHeight *= SCALE;
        graphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    public final void drawRegion(Image image, int x_src, int y_src, int width, int height, int transform, int x_dst, int y_dst, int anchor) {
        x_src *= SCALE;
        y_src *= SCALE;
        width *= SCALE;
        height *= SCALE;
        x_dst *= SCALE;
        y_dst *= SCALE;
        // The transform and anchor are flags, not lengths, so they pass through unscaled.
        graphics.drawRegion(image, x_src, y_src, width, height, transform, x_dst, y_dst, anchor);
    }
}
