// A plain stand-in for the game's server, for local runs of the client: java stubs/StubServer.java [port]
// (default 19129). It listens on loopback only, prints each message's command as "command <n>",
// answers an effect request with a small blank PNG and echoes chat text back as an info message.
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
    // side of the blank effect image, in pixels
    static final int EFFECT_SIZE = 16;

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19129;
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
                if (command == EFFECT) {
                    // answer: the id, then the image bytes
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    DataOutputStream a = new DataOutputStream(answer);
                    a.writeShort(data.readShort());
                    a.write(blankPng());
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

    static void send(DataOutputStream out, byte command, byte[] payload) throws IOException {
        out.writeByte(command);
        out.writeShort(payload.length);
        out.write(payload);
        out.flush();
    }

    static byte[] blankPng() throws IOException {
        BufferedImage image = new BufferedImage(EFFECT_SIZE, EFFECT_SIZE, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
