/**
 * Points at one item of element by index; getEntries returns that item's entries value.
 */
public final class Wrapper {
    public Descriptor descriptor;
    public int index;
    public Config config;
    public boolean flag;
    public ItemGroup element;
    
    public final int getEntries() {
        return this.element.items[this.index].entries;
    }
}
