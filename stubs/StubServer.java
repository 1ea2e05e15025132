// A plain stand-in for the game's server, for local runs of the client:
// java stubs/StubServer.java [port [map id]] (default 19129 and 72). It listens on loopback only and
// prints each message's command as "command <n>". After the opening message it sends the data tables
// and the player's world: the map, a level, a few monster kinds and their units. It plays the auto
// actions it gets by that world, which it keeps for each client: a strike takes a hit point from the
// unit and a unit with none left is gone, a move takes the player to the nearest unit, and an effect
// step is answered with the effect to play there. It answers an effect request with a small PNG it
// makes and echoes chat text back as an info message.
//
// Messages both ways: command byte, payload length as an unsigned short, payload bytes (see Client.java).
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import javax.imageio.ImageIO;

public class StubServer {
    static final byte EFFECT = -28;
    static final byte CHAT = -29;
    static final byte TEXT = -30;
    static final byte OPEN = -27, TABLES = -31, WORLD = -32, PLACE = -33, ACTION = -34, GONE = -35, PLAY = -36;
    // the auto actions that change the world (World.java)
    static final int MOVE = 1, STRIKE = 4, EFFECT_STEP = 5;
    // side of the effect image, in pixels, its colour, and how many frames an effect plays
    static final int EFFECT_SIZE = 16;
    static final int EFFECT_COLOR = 0xFF00FF00;
    static final int EFFECT_FRAMES = 10;

    // The data tables (Entry.load). A record is its key, its total, then child triples of key, count
    // and offset; the tables in each group share one record count.
    static final int[][][] FIRST_TABLES = {
        {{1, 10, 1, 2, 3}, {2, 20}},
        {{3, 30}, {4, 40, 5, 6, 7, 8, 9, 10}},
        {{5, 50}, {6, 60}}};
    static final int[][] PAIRS = {{7, 70}, {8, 80}};
    static final int[][][] SECOND_TABLES = {
        {{9, 90, 11, 12, 13}},
        {{10, 100}},
        {{11, 110}}};
    // key, then six arrays
    static final int[][][] ARRAYS = {{{12}, {1, 2}, {}, {3}, {}, {}, {-4}}};

    // The world each client starts in: the map id (72 unless given), the player's level, place and layer,
    // the monster kinds' names, and the units: kind, x, y, layer, hit points.
    static int map = 72;
    static final int LEVEL = 5, START_X = 40, START_Y = 40, START_LAYER = 0;
    static final String[] KINDS = {"S\u00f3i", "G\u1ea5u"};
    static final int[][] UNITS = {{0, 44, 40, 0, 2}, {1, 40, 50, 0, 3}, {0, 60, 60, 0, 1}};

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19129;
        map = args.length > 1 ? Integer.parseInt(args[1]) : map;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("listening on " + server.getLocalSocketAddress());
        // one thread per client, until the process is killed
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    static void serve(Socket socket) {
        System.out.println("client " + socket.getRemoteSocketAddress());
        try (Socket s = socket;
             DataInputStream in = new DataInputStream(s.getInputStream());
             DataOutputStream out = new DataOutputStream(s.getOutputStream())) {
            // this client's world: where the player stands, and the units with their hit points left
            int[] place = {START_X, START_Y, START_LAYER};
            java.util.List<int[]> units = new java.util.ArrayList<>();
            for (int[] unit : UNITS) {
                units.add(unit.clone());
            }
            while (true) {
                byte command;
                try {
                    command = in.readByte();
                } catch (EOFException e) {
                    break;
                }
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                System.out.println("command " + command);
                DataInputStream data = new DataInputStream(new ByteArrayInputStream(payload));
                if (command == OPEN) {
                    send(out, TABLES, tables());
                    send(out, WORLD, world(units, place));
                } else if (command == ACTION) {
                    int kind = data.readByte(), unit = data.readShort(), a = data.readInt(), b = data.readInt();
                    System.out.println("action " + kind + " " + unit + " " + a + " " + b);
                    act(out, units, place, kind, unit, a, b);
                } else if (command == EFFECT) {
                    // answer: the id, then the image bytes
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    DataOutputStream a = new DataOutputStream(answer);
                    a.writeShort(data.readShort());
                    a.write(effectPng());
                    send(out, EFFECT, answer.toByteArray());
                } else if (command == CHAT) {
                    String chatCommand = data.readUTF();
                    String text = data.readUTF();
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    DataOutputStream a = new DataOutputStream(answer);
                    a.writeUTF(chatCommand);
                    a.writeUTF(text);
                    send(out, TEXT, answer.toByteArray());
                }
            }
        } catch (IOException e) {
            System.out.println("client error: " + e);
        }
        System.out.println("client gone");
    }

    // Plays one auto action on the client's world and tells the client what changed.
    static void act(DataOutputStream out, java.util.List<int[]> units, int[] place, int kind, int unit, int a, int b)
            throws IOException {
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(answer);
        if (kind == STRIKE && unit >= 0 && unit < units.size() && --units.get(unit)[4] <= 0) {
            units.remove(unit);
            System.out.println("gone " + unit);
            o.writeShort(unit);
            send(out, GONE, answer.toByteArray());
        } else if (kind == MOVE && !units.isEmpty()) {
            int[] nearest = units.get(0);
            for (int[] u : units) {
                if (distance(u, place) < distance(nearest, place)) {
                    nearest = u;
                }
            }
            place[0] = nearest[1];
            place[1] = nearest[2];
            place[2] = nearest[3];
            writePlace(o, place);
            send(out, PLACE, answer.toByteArray());
        } else if (kind == EFFECT_STEP) {
            o.writeShort(EFFECT_FRAMES);
            o.writeShort(a);
            o.writeShort(b);
            send(out, PLAY, answer.toByteArray());
        }
    }

    static long distance(int[] unit, int[] place) {
        long dx = unit[1] - place[0], dy = unit[2] - place[1];
        return dx * dx + dy * dy;
    }

    static byte[] world(java.util.List<int[]> units, int[] place) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        o.writeShort(map);
        o.writeShort(LEVEL);
        o.writeByte(KINDS.length);
        for (String name : KINDS) {
            o.writeUTF(name);
        }
        o.writeByte(units.size());
        for (int[] unit : units) {
            o.writeByte(unit[0]);
            o.writeShort(unit[1]);
            o.writeShort(unit[2]);
            o.writeByte(unit[3]);
        }
        writePlace(o, place);
        return bytes.toByteArray();
    }

    static void writePlace(DataOutputStream o, int[] place) throws IOException {
        o.writeShort(place[0]);
        o.writeShort(place[1]);
        o.writeByte(place[2]);
    }

    static byte[] tables() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        writeTables(o, FIRST_TABLES);
        // this count is of shorts, two a record
        o.writeByte(PAIRS.length * 2);
        for (int[] pair : PAIRS) {
            o.writeShort(pair[0]);
            o.writeShort(pair[1]);
        }
        writeTables(o, SECOND_TABLES);
        o.writeByte(ARRAYS.length);
        for (int[][] record : ARRAYS) {
            o.writeShort(record[0][0]);
            for (int i = 1; i < record.length; i++) {
                o.writeByte(record[i].length);
                for (int v : record[i]) {
                    o.writeShort(v);
                }
            }
        }
        return bytes.toByteArray();
    }

    // One record count, then each table's records: a length byte (the record's shorts), then the shorts.
    static void writeTables(DataOutputStream o, int[][][] tables) throws IOException {
        o.writeByte(tables[0].length);
        for (int[][] table : tables) {
            for (int[] record : table) {
                o.writeByte(record.length);
                for (int v : record) {
                    o.writeShort(v);
                }
            }
        }
    }

    static void send(DataOutputStream out, byte command, byte[] payload) throws IOException {
        out.writeByte(command);
        out.writeShort(payload.length);
        out.write(payload);
        out.flush();
    }

    static byte[] effectPng() throws IOException {
        BufferedImage image = new BufferedImage(EFFECT_SIZE, EFFECT_SIZE, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < EFFECT_SIZE * EFFECT_SIZE; i++) {
            image.setRGB(i % EFFECT_SIZE, i / EFFECT_SIZE, EFFECT_COLOR);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
