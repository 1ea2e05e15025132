// Hands each message read from the server to the part of the game it is for.
import java.io.DataInputStream;
import java.util.Vector;

public final class MessageDispatcher extends Dispatcher {

    public void process(EncodedStringCodec request) {
        try {
            // Every message is read through this one stream, and the finally block closes the
            // request whatever the command or failure.
            DataInputStream in = request.input();
            switch (request.command) {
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
                case Client.TABLES:
                    Entry.load(request);
                    break;
                case Client.WORLD: {
                    // WORLD layout: status short, level short, kind count byte, that many UTF
                    // monster names, unit count byte, then for each unit kind byte, x short, y
                    // short, z signed byte; both counts are unsigned bytes, so at most 255 each.
                    GameState.status = in.readShort();
                    Settings.current().level = in.readShort();
                    Catalog.Monster[] kinds = new Catalog.Monster[in.readUnsignedByte()];
                    for (int i = 0; i < kinds.length; i++) {
                        kinds[i] = new Catalog.Monster(in.readUTF());
                    }
                    Catalog.monsters = kinds;
                    // A new Vector is filled and swapped in only at the end, so a failure while
                    // reading units leaves World.units and World.ready as they were.
                    Vector units = new Vector();
                    for (int i = in.readUnsignedByte(); i > 0; i--) {
                        World.Unit unit = new World.Unit();
                        unit.kind = in.readUnsignedByte();
                        unit.x = in.readShort();
                        unit.y = in.readShort();
                        unit.z = in.readByte();
                        units.addElement(unit);
                    }
                    World.units = units;
                    // No break: control falls into PLACE with the same stream, so a WORLD message
                    // must end with x short, y short and z byte.
                    World.ready = true;
                }
                // the player's place ends the world, and comes alone after a move
                case Client.PLACE:
                    World.posX = in.readShort();
                    World.posY = in.readShort();
                    World.posZ = in.readByte();
                    break;
                case Client.GONE:
                    // GONE carries an index into World.units, not an id; removal shifts later
                    // units down, an index out of range throws and the message is dropped, and
                    // Target.prepare notices when the selected unit is gone.
                    World.units.removeElementAt(in.readShort());
                    break;
                case Client.PLAY:
                    // the effect plays on a thread of its own, as Main.onAction runs a task
                    new Thread(new Ticker(in.readShort(), in.readShort(), in.readShort())).start();
                    break;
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
    public void reset() {
        // Only the four handlers are cleared; Catalog, World and GameState values from the last
        // session stay until new messages replace them.
        defaultHandler.reset();
        secondaryHandler.reset();
        auxiliaryHandler.reset();
        tertiaryHandler.reset();
    }
}
