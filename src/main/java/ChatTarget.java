// Where the chat bar sends its text, and what it closes when the bar is emptied.
public interface ChatTarget {
    /**
     * Text comes first, then command, which is the reverse of Client.sendChat's order.
     */
    void sendMessage(String text, String command);

    void close();
}
