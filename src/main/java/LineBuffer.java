// Line buffer that LineParser creates; no member of it is used.
public final class LineBuffer {
}
