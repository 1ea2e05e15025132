// Closes the connection if it is still open once the timeout has passed.
final class ConnectionCloser implements Runnable {
    public final void run() {
        try {
            // Waits 20 seconds before checking the connection.
            Thread.sleep(20000L);
        } catch (InterruptedException localInterruptedException) {
            // an interrupted wait still goes on to the check below
        }
        if (Main.client.ready) {
            try {
                Main.client.socket.close();
            } catch (Exception localException) {
                // closing failures are ignored
            }
            // flags {1, 0} set timedOut true and clear sending and receiving before the handler
            // runs.
            Main.timedOut = flags[0] != 0;
            Main.client.sending = flags[1] != 0;
            Main.client.receiving = flags[1] != 0;
            Handler.onTimeout();
        }
    }

    private static int[] flags = {1, 0};
}
