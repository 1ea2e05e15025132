// One effect image cache entry: the image, or the time in seconds of the last failed load.
import javax.microedition.lcdui.Image;

public final class Effect {
	/**
	 * Null means the image is not loaded. EffectEntry.draw and GameState.paint both check for this
	 * before drawing.
	 */
	public Image image;
	public int time;
}
