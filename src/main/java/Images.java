// Blank placeholder images for the chat bar icons and the text buttons, made in code. They are
// sized from the layout, so they are first used after Screen.setSize.
import javax.microedition.lcdui.Image;

public final class Images {
    public static Image sendIcon;
    public static Image clearIcon;
    public static Image closeIcon;
    public static Image buttonImage;
    public static Image buttonPressedImage;

    static {
        // Icons fill the bar but for 1 px above and below.
        int icon = (Screen.barHeight - 2) * ScaledGraphics.SCALE;
        sendIcon = Image.createImage(icon, icon);
        clearIcon = Image.createImage(icon, icon);
        closeIcon = Image.createImage(icon, icon);
        buttonImage = Image.createImage(Screen.buttonWidth * ScaledGraphics.SCALE,
                Screen.buttonHeight * ScaledGraphics.SCALE);
        buttonPressedImage = Image.createImage(Screen.buttonWidth * ScaledGraphics.SCALE,
                Screen.buttonHeight * ScaledGraphics.SCALE);
    }
}
