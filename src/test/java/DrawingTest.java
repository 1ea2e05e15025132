/*
 * Pixel tests of drawing code on real MicroEmulator images. They cover the scaled graphics
 * wrapper, sprite sheet rows, animated markers, cached frame cells, effect lists drawn behind or
 * in front, and lookups in the registries and record table. Each test paints into a fresh image
 * whose untouched pixels read as white, then checks single pixels with px, so every expected
 * position follows from the coordinates passed to the drawing call. Shared statics a test changes
 * (the scale, the dot image, the drawing flag, the registry lists) are restored in finally.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class DrawingTest {
    /**
     * Colours as 0xRRGGBB, the form px returns.
     */
    private static final int RED = 0xFF0000, GREEN = 0x00FF00, BLUE = 0x0000FF, WHITE = 0xFFFFFF;

    @BeforeClass
    public static void start() throws Exception {
        Emu.start();
    }

    // An image of stripes of the given colours, each h pixels high, on a white background.
    private static Image stripes(int w, int h, int[] colors) {
        Image img = Image.createImage(w, h * colors.length);
        Graphics g = img.getGraphics();
        for (int i = 0; i < colors.length; i++) {
            g.setColor(colors[i]);
            g.fillRect(0, i * h, w, h);
        }
        return img;
    }

    private static int px(Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masks off the alpha byte, so pixels compare with the plain RGB constants.
        return rgb[0] & 0xFFFFFF;
    }

    private static ScaledGraphics on(Image img) {
        // Wraps the image's own Graphics, so everything drawn through the wrapper lands in that
        // image.
        return new ScaledGraphics(img.getGraphics());
    }

    @Test
    public void scaledGraphicsMultipliesCoordinatesByTheScale() throws Exception {
        Image target = Image.createImage(12, 12);
        // SCALE is static and shared, so the loop is stopped while it is 2, and it returns to 1 in
        // finally.
        Emu.pauseLoop();
        try {
            ScaledGraphics.SCALE = 2;
            ScaledGraphics g = on(target);
            g.setColor(RED);
            g.fillRect(1, 1, 2, 2);
            g.translate(3, 0);
            // translate(3, 0) moves the wrapped Graphics by 6, but getTranslateX reports 3 in
            // unscaled units, and a 12-pixel image reads as 6 wide.
            assertEquals(6, g.graphics.getTranslateX());
            assertEquals(3, g.getTranslateX());
            assertEquals(6, ScaledGraphics.getImageWidth(target));
        } finally {
            ScaledGraphics.SCALE = 1;
            Emu.resumeLoop();
        }
        // At scale 2 the 2 by 2 rectangle at (1,1) covers pixels 2 to 5, so (2,2) and (5,5) are
        // red and (6,6) stays white.
        assertEquals(RED, px(target, 2, 2));
        assertEquals(RED, px(target, 5, 5));
        assertEquals(WHITE, px(target, 6, 6));
    }

    @Test
    public void spriteSheetDrawsTheRowAndIgnoresRowsOutOfRange() {
        // Three 2-pixel stripes make rows 0 to 2 of 2 by 2 cells, and row 1 is green.
        SpriteSheet sheet = new SpriteSheet(stripes(2, 2, new int[] {RED, GREEN, BLUE}), 2, 2);
        Image target = Image.createImage(4, 4);
        sheet.drawSlice(1, 0, 0, 0, Graphics.TOP | Graphics.LEFT, on(target));
        assertEquals(GREEN, px(target, 1, 1));
        // Only one 2 by 2 cell is copied, so (2,0) and (0,2) stay white.
        assertEquals(WHITE, px(target, 2, 0));
        assertEquals(WHITE, px(target, 0, 2));
        target = Image.createImage(4, 4);
        // Rows 3 and -1 lie outside the three rows and draw nothing.
        sheet.drawSlice(3, 0, 0, 0, Graphics.TOP | Graphics.LEFT, on(target));
        sheet.drawSlice(-1, 0, 0, 0, Graphics.TOP | Graphics.LEFT, on(target));
        assertEquals(WHITE, px(target, 0, 0));
    }

    /**
     * Builds a marker of the given type at (0,0), calls nextFrame calls times and returns its
     * frame from output.
     */
    private static int advance(int type, int calls) {
        StringDecryptor d = new StringDecryptor(0, 0, type);
        for (int i = 0; i < calls; i++) {
            d.nextFrame();
        }
        return d.output;
    }

    @Test
    public void markerAdvancesByTypeAndDrawsItsCurrentFrame() {
        // The steps differ by type: type 0 reaches 3 after three calls, type 1 is 2 after four,
        // type 5 is 1 after three, and type 6 is 0 after four.
        assertEquals(3, advance(0, 3));
        assertEquals(2, advance(1, 4));
        assertEquals(1, advance(5, 3));
        assertEquals(0, advance(6, 4));
        Image dot = SpriteSheet.DOT;
        try {
            // The dot image has four 3-pixel stripes with only the third blue, so the colour drawn
            // shows which frame is used.
            SpriteSheet.DOT = stripes(3, 3, new int[] {RED, RED, BLUE, RED});
            StringDecryptor d = new StringDecryptor(1, 1, 0);
            // Two calls put type 0 at frame 2, the blue stripe. Drawn at (1,1) it covers pixels 1
            // to 3, so (4,4) and (0,0) stay white.
            d.nextFrame();
            d.nextFrame();
            Image target = Image.createImage(8, 8);
            d.draw(on(target));
            assertEquals(BLUE, px(target, 1, 1));
            assertEquals(BLUE, px(target, 3, 3));
            assertEquals(WHITE, px(target, 4, 4));
            assertEquals(WHITE, px(target, 0, 0));
        } finally {
            SpriteSheet.DOT = dot;
        }
        // types 2 to 5 sit 20 right and 4 down from the given point
        Image target = stripes(40, 24, new int[] {0});
        new StringDecryptor(0, 0, 2).draw(on(target));
        assertEquals(WHITE, px(target, 20, 4));
        assertEquals(0, px(target, 19, 4));
        assertEquals(0, px(target, 20, 3));
    }

    @Test
    public void imageTableDrawsTheCachedFrameUnlessDrawingIsDisabled() {
        // Frame 9101 is keyed in ImageCache by its number as text.
        ImageCache.images.put("9101", stripes(2, 2, new int[] {RED}));
        ImageTable cell = new ImageTable(0, 0);
        cell.frameIndex = 9101;
        Image target = Image.createImage(30, 30);
        cell.drawFrame(on(target));
        // cell 0,0 is centred at x 12 with its bottom at y 27
        assertEquals(RED, px(target, 11, 26));
        assertEquals(RED, px(target, 12, 25));
        // The red 2 by 2 frame covers x 11 to 12 and y 25 to 26, so y 27 is left white.
        assertEquals(WHITE, px(target, 12, 27));
        target = Image.createImage(30, 30);
        // 9102 is not cached, so this draw and the disabled one must both leave the fresh image
        // white.
        cell.frameIndex = 9102;
        cell.drawFrame(on(target));
        cell.frameIndex = 9101;
        GameState.drawingDisabled = true;
        try {
            cell.drawFrame(on(target));
        } finally {
            GameState.drawingDisabled = false;
        }
        assertEquals(WHITE, px(target, 11, 26));
    }

    @Test
    public void effectListUpdatesRemovesClearsAndDrawsActiveEntriesLower() {
        Effect effect = new Effect();
        effect.image = stripes(4, 4, new int[] {RED});
        ImageEffectCache.cache.put("9201", effect);
        EffectList list = new EffectList();
        // The third argument marks the entry active; with 1 as its second argument the other entry
        // ends in the first update.
        EffectEntry lasting = new EffectEntry((short) 9201, 5, true);
        // the entry after one that finishes is still updated in that pass
        list.entries.addElement(new EffectEntry((short) 9201, 1, false));
        list.entries.addElement(lasting);
        // update(0, 0) drops the finished entry and moves lasting to frame 1.
        list.update((byte) 0, 0);
        assertEquals(1, list.entries.size());
        assertSame(lasting, list.entries.elementAt(0));
        assertEquals(1, lasting.frame);
        // The update arguments decide removal: (1, 14) keeps the active entry, (0, 14) removes it,
        // and (1, 0) removes it again once it is added back.
        list.update((byte) 1, 14);
        assertEquals(1, list.entries.size());
        list.update((byte) 0, 14);
        assertEquals(0, list.entries.size());
        list.entries.addElement(lasting);
        list.update((byte) 1, 0);
        assertEquals(0, list.entries.size());

        list.entries.addElement(lasting);
        list.entries.addElement(new EffectEntry((short) 9201, 5, false));
        Image back = Image.createImage(20, 50);
        // Back and front are drawn on separate images, so each image shows only the entries that
        // pass draws.
        list.drawBack(on(back), 10, 10, 20);
        Image front = Image.createImage(20, 50);
        list.drawFront(on(front), 10, 10, 20);
        // the active entry stands at 10 + 20 + 4, behind; the other at 10, in front (the host's
        // drawRegion may put a bottom anchor one pixel low)
        assertEquals(RED, px(back, 10, 32));
        assertEquals(WHITE, px(back, 10, 29));
        assertEquals(WHITE, px(back, 10, 8));
        assertEquals(RED, px(front, 10, 8));
        assertEquals(WHITE, px(front, 10, 5));
        assertEquals(WHITE, px(front, 10, 32));
    }

    @Test
    public void registryScanAndRecordTableFindByIdAndCode() {
        Owner known = new Owner();
        known.id = 9301;
        // Owner 9301 is added to the registry, so decoders with that id resolve to it.
        Registry.owners.addElement(known);
        StringDecoder first = new StringDecoder(9301, (byte) 0, "a", false);
        StringDecoder second = new StringDecoder(9301, (byte) 1, "b", false);
        StringDecoder own = new StringDecoder(Owner.current().id, (byte) 2, "c", false);
        // A new decoder's buffer is the owner with its id, and the current owner for that owner's
        // own id.
        assertSame(known, first.buffer);
        assertSame(Owner.current(), own.buffer);
        StringDecoder[] all = {first, second, own};
        try {
            for (int i = 0; i < all.length; i++) {
                Registry.entries.addElement(all[i]);
            }
            // wipe(9301) clears only first (byte 0); second (byte 1) keeps its owner.
            StringDecoder.wipe(9301);
            assertNull(first.buffer);
            assertSame(known, second.buffer);
            Owner kept = new Owner();
            own.buffer = kept;
            // decode links first back to its owner, while own keeps the Owner set by hand.
            StringDecoder.decode();
            assertSame(known, first.buffer);
            assertSame(kept, own.buffer);
        } finally {
            // The lists are cleaned in finally, so entries with these ids do not reach other
            // tests.
            for (int i = 0; i < all.length; i++) {
                Registry.entries.removeElement(all[i]);
            }
            Registry.owners.removeElement(known);
        }
        EncodedStringRecord record = new EncodedStringRecord();
        record.code = 9401;
        // A record registered under code 9401 is found by that code, 9402 finds nothing, and an
        // EncodedString made with 9401 picks the record up as helper.
        EncodedStringTable.register(record);
        assertSame(record, EncodedStringTable.find((short) 9401));
        assertNull(EncodedStringTable.find((short) 9402));
        assertSame(record, new EncodedString((short) 0, (short) 9401, 0, 0).helper);
    }
}
