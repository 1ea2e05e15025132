// The value that a range check tests.
public class Bounds {
    /**
     * CheckBase.check implementations compare this against their limits.
     */
    public int value;
}
