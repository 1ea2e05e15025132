import javax.microedition.lcdui.Image;

public final class SpriteSheet {
   private Image image;
   private int tileWidth;
   private int tileHeight;
   private int imageHeight;
   private int rowCount;
   private int[] rowOffsets;
   private static int[] initialRow;

   static {
      initInitialRow();
   }

   // Blank placeholder marker sheets for StringDecryptor, made in code: FRAMES frames one under
   // another, each the size StringDecryptor cuts from the sheet.
   private static final int FRAMES = 4;
   public static Image DOT;
   public static Image LARGE;
   public static Image MEDIUM_TALL;
   public static Image SMALL;
   public static Image SMALL_VARIANT;
   public static Image MEDIUM;

   static {
      // Image.createImage needs the display, so these are made when the class is first used.
      DOT = placeholder(3, 3);
      LARGE = placeholder(20, 20);
      MEDIUM_TALL = placeholder(14, 15);
      SMALL = placeholder(8, 8);
      SMALL_VARIANT = placeholder(8, 8);
      MEDIUM = placeholder(14, 14);
   }

   private static Image placeholder(int frameWidth, int frameHeight) {
      return Image.createImage(frameWidth * ScaledGraphics.SCALE, frameHeight * FRAMES * ScaledGraphics.SCALE);
   }

   // Draws one horizontal strip of the sheet; out-of-range rows are ignored.
   public final void drawSlice(int row, int x, int y, int transform, int anchor, ScaledGraphics renderer) {
      if(isNonNegative(row) && isLessThan(row, this.rowCount)) {
         // Source x is always 0, so only the leftmost tileWidth columns are drawn.
         renderer.drawRegion(this.image, initialRow[0], this.rowOffsets[row], this.tileWidth, this.tileHeight, transform, x, y, anchor);
      }

   }

   private static void initInitialRow() {
      initialRow = new int[]{0};
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isLessThan(int value, int limit) {
      return value < limit;
   }

   public SpriteSheet(Image image, int tileWidth, int tileHeight) {
      this.image = image;
      this.tileWidth = tileWidth;
      this.tileHeight = tileHeight;
      this.imageHeight = image.getHeight();
      // Integer division drops leftover pixels at the bottom: a 50-pixel image with 16-pixel tiles
      // gives 3 rows at offsets 0, 16, 32. A tileHeight of zero throws ArithmeticException.
      this.rowCount = this.imageHeight / tileHeight;
      this.rowOffsets = new int[this.rowCount];
      int row = initialRow[0];

      while(isLessThan(row, this.rowCount)) {
         this.rowOffsets[row] = row * tileHeight;
         ++row;
      }

   }
}
