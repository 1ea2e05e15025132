/**
 * Holds item, entry and code arrays, a counter, and its creation time in milliseconds.
 */
public final class DataHolder {
    public long counter = 0L;
    public Item[] items;
    public Entry[] entries;
    public short[] codes;
    public long startTime;
    
    public DataHolder() {
        startTime = System.currentTimeMillis();
    }
}
