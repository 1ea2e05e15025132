// Hands each message read from the server to the part of the game it is for.
import java.io.DataInputStream;

public final class MessageDispatcher extends Dispatcher {

    public void process(EncodedStringCodec request) {
        try {
            DataInputStream in = request.input();
            switch (request.encodedStringB) {
                case Client.EFFECT: {
                    // the image id, then the image bytes up to the end of the message
                    short id = in.readShort();
                    byte[] image = new byte[in.available()];
                    in.readFully(image);
                    ImageEffectCache.cacheEffect(id, image);
                    break;
                }
                case Client.TEXT: {
                    String title = in.readUTF();
                    defaultHandler.apply(title, in.readUTF());
                    break;
                }
                default:
                    // commands this client does not use are skipped
                    break;
            }
        } catch (Exception e) {
            // a short or malformed message is dropped
        } finally {
            request.close();
        }
    }

    // A new session starts with every handler cleared.
    public void process() {
        defaultHandler.reset();
        secondaryHandler.reset();
        auxiliaryHandler.reset();
        tertiaryHandler.reset();
    }
}
