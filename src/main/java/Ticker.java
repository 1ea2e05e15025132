public final class Ticker
implements Runnable
{
    private final int x;
	private static int[] data;
    private final int y;
    private final int frames;
    
    public final void run() {
        Timing.frameTime = Ticker.data[0];
        GameCanvas.getState().advance(Ticker.data[0]);
        // One draw call every 20 ms, frames times in total
        for (int i = Ticker.data[1]; lessThan(i, this.frames); ++i) {
            GameCanvas.getState().draw((byte)Ticker.data[1], Ticker.data[0], this.x, this.y);
            // An interrupt is swallowed, so all the draws still run; zero or negative frames draws
            // nothing.
            try {
                Thread.sleep(20L);
            }
            catch (InterruptedException ex) {}
        }
    }
    
    Ticker(final int frames, final int x, final int y) {
        this.frames = frames;
        this.x = x;
        this.y = y;
    }
    
    private static void initData() {
        (Ticker.data = new int[2])[0] = (58 ^ 27);
        // data[1] is both the loop start and the byte passed to draw.
        Ticker.data[1] = 0;
    }

	private static boolean lessThan(int i, final int posX2) {
		return i < posX2;
	}

	static {
		initData();
	}
}
