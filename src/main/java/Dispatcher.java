public abstract class Dispatcher {

    public static Handler defaultHandler;
    public static Handler secondaryHandler;
    public static Handler auxiliaryHandler = new Handler();
    public static Handler tertiaryHandler;

    static {
        // Runs after auxiliaryHandler's initializer, in textual order; each field gets its own
        // Handler.
        defaultHandler = new Handler();
        tertiaryHandler = new Handler();
        secondaryHandler = new Handler();
    }

    public abstract void process(Request request);
    public abstract void process();
}
