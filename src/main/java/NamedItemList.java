/**
 * Plain mutable holder; nothing checks these fields, so callers keep them consistent.
 */
public final class NamedItemList {
    public String[] names;
    public int offset;
    public int length;
    public byte flag;
    public String label;
    /**
     * items and names are separate arrays; no code here keeps them the same length.
     */
    public DataItem[] items;
    public int total;
}
