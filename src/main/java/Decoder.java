public final class Decoder {

    public static void drawPanel(RenderContext context) {
        int x = contentX;
        int y = Screen.height - constants[0];
        int width = Screen.width;
        // In the expanded layout the panel position depends on the screen width
        if (checkFlag(Screen.expanded ? 1 : 0)) {
            if (checkInts(Screen.width, constants[1])) {
                x = constants[2];
                width = Screen.width - constants[3];
                "".length();
                if ("  ".length() >= (0x67 ^ 0x63)) {
                    return;
                }
            } else {
                x = constants[4];
                width = Screen.width - constants[5] - constants[6];
            }
            y = Screen.height - constants[7];
            // This static value is read as the starting x on every call, so the non-expanded
            // layout keeps whatever x the last expanded draw left here.
            contentX = x + constants[8];
        }
        if (checkObject(label)
                && (!checkObject(Screen.overlay) || checkFlag(Screen.overlay.active))) {
            // Widen the clip back to the full screen first, because the previous call left it
            // narrowed to the panel.
            context.setClip(constants[9], constants[9], Screen.width, Screen.height);
            if (checkFlag(Screen.expanded ? 1 : 0)) {
                Shapes.drawBox(x,
                        y - constants[10],
                        width + constants[6],
                        boxHeight + constants[11],
                        context);
                "".length();
                if ((0x67 ^ 0x63) == "   ".length()) {
                    return;
                }
            } else {
                context.setColor(constants[9]);
                // Start the fill constants[8] left of x and widen it by the same amount, so the
                // right edge stays at x + width.
                context.fillRect(x - constants[8],
                        y,
                        width + constants[8],
                        boxHeight);
            }
            // Restrict drawing to the panel before the label text is drawn
            context.setClip(x, y, width, boxHeight);
            label.font.drawString(context, label.text, textX, y + constants[12], constants[9]);
        }
    }
}
