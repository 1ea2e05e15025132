public interface Handler {
    void apply(final String p0, final String p1);

    void reset();

    void finish();

    // Tells the user that the connection did not open in time.
    static void onTimeout() {
        MessageTicker.add("Hết thời gian chờ kết nối");
    }
}
