/*
 * Holds sprite data in public fields with no logic; the constructor sets only key, rows and
 * indexData, leaving other fields null or zero.
 */
import javax.microedition.lcdui.Image;

public final class SpriteData
{
    public short width;
    public int count;
    public String label;
    public byte tag;
    public Image[] images;
    public byte[][] tileData;
    public byte[][] rows;
    public byte[] indexData;
    public byte[] palette;
    public byte level;
    public byte[] extra;
    public Node[] nodes;
    public Frame[] frames;
    public byte key;
    public byte code;
    // Default key value and the size of rows and indexData
    private static int[] keys;
    
    /**
     * Runs from the static block before any constructor, so key starts at 0 and rows and indexData
     * get 4 entries.
     */
    private static void initKeys() {
        SpriteData.keys = new int[2];
        SpriteData.keys[0] = 0;
        SpriteData.keys[1] = 4;
    }
    
    static {
        initKeys();
    }
    
    public SpriteData() {
        this.key = (byte)SpriteData.keys[0];
        // Creates only the outer array; its 4 slots stay null until assigned.
        this.rows = new byte[SpriteData.keys[1]][];
        this.indexData = new byte[SpriteData.keys[1]];
    }
}
