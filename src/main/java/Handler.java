public interface Handler {
    void apply(final String p0, final String p1);

    void reset();
}
