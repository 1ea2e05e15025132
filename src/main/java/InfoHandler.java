// Shows what the server sends, and the state of the connection, as info messages.
public final class InfoHandler implements Handler {

    // A message with a title is shown as "title: text".
    public void apply(final String title, final String text) {
        if (title == null || title.length() == 0) {
            MessageTicker.add(text);
            return;
        }
        MessageTicker.add(title + ": " + text);
    }

    // Clears the info messages shown so far.
    public void reset() {
        MessageTicker.entries.removeAllElements();
    }

    // Called when the connection could not be opened.
    public void finish() {
        MessageTicker.add("Không kết nối được máy chủ");
    }
}
