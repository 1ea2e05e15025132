// Sends the client's queued messages to the server, one after another, while the client runs.
final class WriterTask implements Runnable {
    private final Client client;

    WriterTask(Client client) {
        this.client = client;
    }

    public void run() {
        try {
            EncodedStringCodec message;
            // A null from nextMessage ends the loop and the thread. Each message goes out as its
            // command byte, a two-byte length and then the payload, flushed so it leaves at once.
            while ((message = this.client.nextMessage()) != null) {
                byte[] payload = message.encodedBytes();
                this.client.sending = true;
                this.client.output.writeByte(message.command);
                this.client.output.writeShort(payload.length);
                this.client.output.write(payload);
                this.client.output.flush();
                this.client.sending = false;
                message.close();
            }
        } catch (Exception e) {
            // Any failure clears sending before lost is called, so the flag is not left set once
            // the thread ends.
            this.client.sending = false;
            this.client.lost();
        }
    }
}
