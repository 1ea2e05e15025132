// One effect shown on an owner: plays its image's frames, at the feet behind the owner or over it in front.
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class EffectEntry {
    public short id;
    public int frame;
    // How many frames the effect plays before it is finished.
    public int frames;
    /**
     * Set by update once frame reaches frames; EffectList removes finished entries.
     */
    public boolean finished;
    // Placed at the owner's feet and drawn behind it; otherwise over its head, in front.
    public boolean active;

    public EffectEntry(short id, int frames, boolean active) {
        this.id = id;
        this.frames = frames;
        this.active = active;
    }

    /**
     * If frames is 0 or 1, the first update already marks the entry finished, because frame
     * becomes 1.
     */
    public void update() {
        this.frame++;
        if (this.frame >= this.frames) {
            this.finished = true;
        }
    }

    // The back layer.
    public void drawBack(ScaledGraphics g, int x, int y) {
        if (this.active) {
            draw(g, x, y);
        }
    }

    // The front layer.
    public void drawFront(ScaledGraphics g, int x, int y) {
        if (!this.active) {
            draw(g, x, y);
        }
    }

    // The image holds square frames one under another; the current one is drawn centred above y.
    private void draw(ScaledGraphics g, int x, int y) {
        Effect effect = ImageEffectCache.getEffect(this.id);
        // Nothing is drawn while the image is not available; the frame counter still advances
        // through update.
        if (effect == null || effect.image == null) {
            return;
        }
        Image image = effect.image;
        int size = ScaledGraphics.getImageWidth(image);
        // Frames are as tall as the image is wide. For example, an image 32 wide and 128 tall
        // holds 4 frames; at frame 6, 6 % 4 = 2 selects the strip starting at source y 64.
        int count = ScaledGraphics.getImageHeight(image) / size;
        // count is 0 when the image is shorter than one frame, and then nothing is drawn.
        if (count > 0) {
            // The BOTTOM anchor puts the frame's lower edge on y, so the effect rises above the
            // given point.
            g.drawRegion(image, 0, (this.frame % count) * size, size, size, 0, x, y,
                    Graphics.HCENTER | Graphics.BOTTOM);
        }
    }
}
