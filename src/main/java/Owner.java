// Someone known to the client by id; current() is the player's own owner.
public class Owner {
    public int id;

    /**
     * One object made at class load; current() always returns this same instance, whose id starts
     * at 0.
     */
    private static Owner self = new Owner();

    public static Owner current() {
        return self;
    }
}
