// The pointer's state, set by the screen's pointer events and read by the buttons each frame.
public final class InputState {
    // How far, each way, the pointer may move between press and release and still make a tap.
    private static final int TAP_DISTANCE = 8;

    // Held down now; released in this frame; that release ended a tap.
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static boolean pointerTapped;
    public static int pointerX;
    public static int pointerY;
    /**
     * Where the last press landed; only press sets it, so drag leaves it alone and release
     * measures the whole gesture from here.
     */
    private static int pressX;
    private static int pressY;

    public static boolean isPointerIn(int x, int y, int w, int h) {
        return MathUtils.hitTest(pointerX, pointerY, x, y, w, h);
    }

    // True when a tap ended inside the area in this frame.
    public static boolean isTappedIn(int x, int y, int w, int h) {
        return pointerReleased && pointerTapped && isPointerIn(x, y, w, h);
    }

    public static void press(int x, int y) {
        pointerX = pressX = x;
        pointerY = pressY = y;
        pointerPressed = true;
        // A new press clears the last release and tap, so a tap from an earlier gesture cannot
        // match the new one.
        pointerReleased = false;
        pointerTapped = false;
    }

    public static void release(int x, int y) {
        pointerX = x;
        pointerY = y;
        // A tap needs a press still held and a release within TAP_DISTANCE on both axes: a press
        // at (100, 50) and a release at (107, 42) differ by 7 and 8, so that is a tap; a release
        // at (109, 50) is not.
        pointerTapped = pointerPressed
                && Math.abs(x - pressX) <= TAP_DISTANCE
                && Math.abs(y - pressY) <= TAP_DISTANCE;
        pointerPressed = false;
        pointerReleased = true;
    }

    /**
     * Drag only moves the pointer; whether the gesture was a tap is decided at release from the
     * press point.
     */
    public static void drag(int x, int y) {
        pointerX = x;
        pointerY = y;
    }
}
