/**
 * An item group contains a collection of items, together with a
 * name related to them.
 */
public final class ItemGroup
{
    /**
     * Groups are specified by their names, and an array of the
     * items which belong under that name.
     */
    public String label;
    
    /**
     * Number of entries in the <code>items</code> array.
     */
    public int count;
    
    /**
     * An array of items, listed under the <code>label</code>.
     */
    public Item items[];
}
