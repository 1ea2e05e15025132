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

   // Draws one horizontal strip of the sheet; out-of-range rows are ignored.
   public final void drawSlice(int row, int x, int y, int transform, int anchor, Renderer renderer) {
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
