// Draws a block of text lines inside an area of the screen.
public final class TextRenderer {
    // One line per line height from the top of the area, cut to the area; a null font means
    // Fonts.DEFAULT.
    public void drawLines(ScaledGraphics g, int x, int y, int width, int height, String[] lines, Fonts font) {
        // A null font falls back to Fonts.DEFAULT, so callers may pass null.
        if (font == null) {
            font = Fonts.DEFAULT;
        }
        // Clip first, so lines or parts of lines outside the area are not drawn.
        g.setClip(x, y, width, height);
        // Line i sits i line heights below y, so with a line height of 12 the third line is drawn
        // at y + 24.
        for (int i = 0; i < lines.length; i++) {
            font.drawString(g, lines[i], x, y + i * Fonts.lineHeight, 0);
        }
        MathUtils.resetToFullScreen(g);
    }
}
