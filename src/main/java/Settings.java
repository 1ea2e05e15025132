// The client's settings: the option bit flags, the auto options switch and the player's level.
public final class Settings {
    // Option bits; bit 1 turns the auto (server-assisted) options on.
    public static int flags;
    private static final Settings instance = new Settings();
    // The player's level.
    public int level;

    public static boolean isEnabled() {
        // Only the lowest bit is tested: flags 5 (binary 101) enables the options, flags 4 does
        // not.
        return (flags & 1) != 0;
    }

    public static Settings current() {
        return instance;
    }

    /**
     * Returns the same single object as current().
     */
    public static Settings getInstance() {
        return instance;
    }
}
