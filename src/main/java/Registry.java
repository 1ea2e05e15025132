// The owners the client knows, and the entries that point at an owner by its id.
public final class Registry {
    public static SynchronizedVector entries = new SynchronizedVector();
    public static SynchronizedVector owners = new SynchronizedVector();

    // Returns the known owner with this id, or null when none is known.
    public static Owner find(int id) {
        // Linear scan in list order, so when two owners share an id the one earlier in the list is
        // returned.
        for (int i = 0; i < owners.size(); i++) {
            Owner owner = (Owner) owners.elementAt(i);
            if (owner.id == id) {
                return owner;
            }
        }
        return null;
    }
}
