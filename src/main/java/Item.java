// One item of an item group: the number of entries it holds.
public class Item {
    /**
     * A plain count with no bounds check; it starts at 0.
     */
    public int entries;
}
