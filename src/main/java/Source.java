// A source of data read as a stream (Entry.load reads its tables from one).
public interface Source {
    /**
     * The only member; callers read the data through the stream it returns.
     */
    java.io.DataInputStream input();
}
