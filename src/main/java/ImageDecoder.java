// Turns saved image bytes (PNG) into an Image.
import javax.microedition.lcdui.Image;

public final class ImageDecoder {

	// Null, empty or undecodable bytes give null.
	public static Image decode(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		try {
			return Image.createImage(data, 0, data.length);
		} catch (Exception e) {
			return null;
		}
	}
}
