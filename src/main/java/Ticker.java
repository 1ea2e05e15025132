public final class Ticker
implements Runnable
{
    private final int posY;
	private static int[] data;
    private final int posZ;
    private final int posX;
    
    public final void run() {
        Timing.frameTime = Ticker.data[0];
        GameCanvas.getState().advance(Ticker.data[0]);
        // One draw call every 20 ms, posX times in total
        for (int i = Ticker.data[1]; lessThan(i, this.posX); ++i) {
            GameCanvas.getState().draw((byte)Ticker.data[1], Ticker.data[0], this.posY, this.posZ);
            // An interrupt is swallowed, so all posX draws still run; zero or negative posX draws
            // nothing.
            try {
                Thread.sleep(20L);
            }
            catch (InterruptedException ex) {}
        }
    }
    
    Ticker(final int posX, final int posY, final int posZ) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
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
