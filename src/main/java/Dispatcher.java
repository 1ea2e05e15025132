/**
 * Abstract base whose four public static Handler fields each get a separate InfoHandler when the
 * class loads; subclasses implement process for an EncodedStringCodec request, and reset.
 */
public abstract class Dispatcher {

    public static Handler defaultHandler;
    public static Handler secondaryHandler;
    public static Handler auxiliaryHandler = new InfoHandler();
    public static Handler tertiaryHandler;

    static {
        defaultHandler = new InfoHandler();
        tertiaryHandler = new InfoHandler();
        secondaryHandler = new InfoHandler();
    }

    public abstract void process(EncodedStringCodec request);
    public abstract void reset();
}
