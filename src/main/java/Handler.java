public interface Handler {
    void apply(final String title, final String text);

    void reset();

    void finish();

    // Tells the user that the connection did not open in time.
    static void onTimeout() {
        MessageTicker.add("Hết thời gian chờ kết nối");
    }
}
