// An entry that reads its values from ValueTable: its index and which groups of tables its kind uses.
public class TableEntry {
    /**
     * Plain public fields: the three getters just return them, so setting a field changes what its
     * getter reports at once.
     */
    public int index;
    public boolean firstTables;
    public boolean secondTables;
    public boolean thirdTables;

    public boolean usesFirstTables() {
        return firstTables;
    }

    public boolean usesSecondTables() {
        return secondTables;
    }

    public boolean usesThirdTables() {
        return thirdTables;
    }
}
