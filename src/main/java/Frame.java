// Plain holder for one frame of a sprite's data (SpriteData.frames).
public class Frame {
}
