/**
 * Shows a prompt: wrapped text lines above a one-line input field, with up to three buttons on a
 * shared row at the bottom. The constructor sizes and places the field from the screen size and
 * the margin. load fills the text lines, places the buttons and makes this holder the screen
 * overlay, so it must run before render. Typed keys reach the field before the base class, and
 * reset updates the field before the base reset.
 */
public final class EncodedStringHolder extends BaseTask
{
    public InputField textField;
    private String[] lines;
    /**
     * Filled by the static block before any instance exists, so the margin initializer can read
     * keys[0].
     */
    private static int[] keys;
    private int margin = keys[0];

    static
    {
        initKeys();
    }

    // Layout constants used for positions and sizes
    private static void initKeys()
    {
        keys = new int[13];
        keys[0] = 0x2b ^ 0x3;
        keys[1] = 0 + 143 - 10 + 43;
        keys[2] = 0x1b ^ 0x44 ^ (0x4a ^ 0x1f);
        keys[3] = 0x28 ^ 0x41 ^ (0x32 ^ 0x70);
        // keys[4] is 2 (halves the screen width, doubles the inset) and keys[5] is 1 (any nonzero
        // value turns a flag on).
        keys[4] = "  ".length();
        keys[5] = " ".length();
        keys[6] = ~0x4045 & 0x62f7;
        keys[7] = 5 + 109 - 63 + 109;
        keys[8] = 0x48 ^ 0x52;
        keys[9] = 0x43 ^ 0x60;
        keys[10] = 0x7e ^ 0x26;
        keys[11] = 44 + 82 - 113 + 202 ^ 12 + 108 - 28 + 62;
        keys[12] = 0x65 ^ 0x20;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    public final void decode(int param)
    {
        textField.keyTyped(param);
        "".length();
        super.decode(param);
    }

    public EncodedStringHolder()
    {
        super();
        // Narrow displays get a smaller side margin
        if (lessOrEqual(Screen.width, keys[1]))
        {
            margin = keys[2];
        }

        textField = new InputField();
        // The field is inset by margin plus keys[2] on each side, hence the doubled inset in its
        // width; for example, width 320 with an inset of 20 gives x 20 and width 280.
        textField.x = margin + keys[2];
        textField.y = Screen.height - Fonts.lineHeight - keys[3];
        textField.width = Screen.width - keys[4] * (margin + keys[2]);
        textField.height = Fonts.lineHeight + keys[4];
        textField.focused = keys[5] != 0;
        textField.visible = keys[5] != 0;
        // The right button is the field's own, so load positions it together with the others.
        rightButton = textField.button;
    }

    private static boolean lessOrEqual(int x, int y)
    {
        return x <= y;
    }

    /**
     * If an exception is thrown before the overlay assignment, it is only printed and this holder
     * is not shown.
     */
    public final void load(String text, UiButton config, int maxLength)
    {
        try
        {
            textField.setText("");
            textField.setMaxLength(maxLength);
            // The shift by keys[5] (1) doubles margin, giving the same width that render uses for
            // the wrapped lines.
            lines = Fonts.standard.wrap(text, Screen.width - (margin << keys[5]));
            leftButton = new UiButton(Labels.defaultLabel, Screen.nextId(), keys[6], null);
            middleButton = config;
            if (isNotNull(leftButton))
            {
                leftButton.x = Screen.width / keys[4] - keys[7];
                leftButton.y = Screen.height - keys[8];
            }
            // config comes from the caller and may be null, so each button is placed only when
            // present.
            if (isNotNull(middleButton))
            {
                middleButton.x = Screen.width / keys[4] - keys[9];
                middleButton.y = Screen.height - keys[8];
            }
            if (isNotNull(rightButton))
            {
                // Buttons are offset from the screen centre: the left and middle ones to the left,
                // the right one to the right.
                rightButton.x = Screen.width / keys[4] + keys[10];
                rightButton.y = Screen.height - keys[8];
            }
            Screen.overlay = this;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void reset()
    {
        textField.update();
        super.reset();
    }

    public final void render(ScaledGraphics context)
    {
        "".length();
        // lines stays null until load has run.
        Screen.renderer.drawLines(context, margin, Screen.height - keys[11] - Fonts.bottomMargin,
                Screen.width - (margin << keys[5]), keys[12], lines, null);
        textField.draw(context);
        super.render(context);
    }
}
