// The catalog of named monsters; an attack task names its monster by its index here.
public final class Catalog {
    /**
     * The array starts empty, so until it is filled AutoMenu lists no attack tasks.
     */
    public static Monster[] monsters = new Monster[0];

    public static final class Monster {
        public String name;

        public Monster(String name) {
            this.name = name;
        }
    }
}
