// Plain holder for the descriptor a Wrapper carries.
public class Descriptor {
}
