// Loads images bundled in the application jar.
import java.io.InputStream;
import javax.microedition.lcdui.Image;

public final class ResourceLoader {

	// Returns the image at path in the jar, or null when it is missing or undecodable.
	public static Image loadImage(String path) {
		// The path is resolved against this class, which is in the default package, so a path
		// without a leading slash is relative to the jar root.
		InputStream in = ResourceLoader.class.getResourceAsStream(path);
		if (in == null) {
			return null;
		}
		try {
			return Image.createImage(in);
		} catch (Exception e) {
			return null;
		} finally {
			try {
				// The stream is closed whether decoding succeeded or not.
				in.close();
			} catch (Exception e) {}
		}
	}
}
