import javax.microedition.lcdui.Image;

public final class ImageTable {
	private static int[] layout;
	private int yOffset;
	private int xOffset;

	public int frameIndex;

	/**
	 * Draws the image stored under the current frame index at this cell's
	 * position, unless drawing is disabled or no image is cached.
	 */
	public final void drawFrame(ScaledGraphics painter) {
		if (isZero(GameState.drawingDisabled ? 1 : 0)
				&& isNotNull(getImage()))
			painter.drawImage((Image) getImage(), xOffset, yOffset, layout[3]);
	}

	private Object getImage() {
		Object image;
		// Images are keyed by the frame index as a decimal string.
		if (isNotNull(image = ImageCache.images.get(String.valueOf(frameIndex)))) {
			return image;
		}
		return null;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	/**
	 * Converts grid coordinates to pixel offsets.
	 */
	public ImageTable(int x, int y) {
		this.xOffset = x * layout[0] + layout[1];
		// Rows get one extra layout[0] added, so row 0 sits a full cell below the vertical margin,
		// while column 0 starts right at the horizontal margin.
		this.yOffset = y * layout[0] + layout[0] + layout[2];
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static void initLayout() {
		layout = new int[4];

		// cell size: 24
		layout[0] = 52 + 12 - 36 + 102 ^ 45 + 119 - 160 + 150;
		// horizontal margin: 12
		layout[1] = 0x59 ^ 0x55;
		// vertical margin: 3
		layout[2] = "   ".length();
		// anchor: 33
		layout[3] = 0x3b ^ 0x37 ^ (0x90 ^ 0xbd);
	}

	static {
		// Both the constructor and drawFrame read layout, so it must be filled before either runs.
		initLayout();
	}
}
