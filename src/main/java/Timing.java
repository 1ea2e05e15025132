// Frame timing of the game loop.
public final class Timing {
    // Milliseconds per frame: the loop runs state.update() 20 times a second.
    public static long frameTime = 50L;
}
