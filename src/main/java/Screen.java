// The screen's size and the layout derived from it, the open dialog and the shared text renderer.
public final class Screen {
    public static int width = 176;
    public static int height = 220;
    public static int scale = 1;
    public static boolean expanded;
    public static boolean keyboardEnabled;
    public static int openDialogs;
    // The dialog shown over the game, if any.
    public static BaseTask overlay;
    // The bottom bar (chat) and the text buttons; set by setSize.
    public static int barHeight;
    public static int barY;
    public static int buttonWidth;
    public static int buttonHeight;
    public static TextRenderer renderer = new TextRenderer();

    // A text button holds its label centred 36 px from its left and 6 px from its top.
    private static final int BUTTON_TEXT_X = 36;
    private static final int BUTTON_TEXT_Y = 6;
    // The bar holds a text field of a line and 2 px, with 2 px above and below it.
    private static final int BAR_MARGIN = 6;
    private static int lastId;

    // A new id for a button, never given out before.
    public static synchronized int nextId() {
        // Pre-increment under the class lock, so the first id is 1 and two threads never get the
        // same value; it wraps after Integer.MAX_VALUE calls.
        return ++lastId;
    }

    public static void setSize(int w, int h) {
        width = w;
        height = h;
        // Fonts are measured again first, because the bar and button sizes below derive from
        // Fonts.lineHeight.
        Fonts.measure();
        barHeight = Fonts.lineHeight + BAR_MARGIN;
        // With lineHeight 12 on the default 176x220 screen: barHeight is 18, barY 202, buttonWidth
        // 72 and buttonHeight 24.
        barY = height - barHeight;
        buttonWidth = BUTTON_TEXT_X * 2;
        buttonHeight = Fonts.lineHeight + BUTTON_TEXT_Y * 2;
    }
}
