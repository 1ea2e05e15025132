// Receives the action of a button that has it as its listener.
public interface ActionHandler {
    /**
     * InputField implements this and ignores both arguments; every call deletes one character.
     */
    void handleAction(int id, Object source);
}
