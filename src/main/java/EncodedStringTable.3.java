public final class EncodedStringTable {
	int first, second, third;
	private static int[] table;
	
	static{
		initTable();
	}
	private static boolean isNonZero(int a){ return a != 0; }

	/** Picks the values for the entry's index from the tables matching its kind. */
	public EncodedStringTable(final TableEntry a){
		// Kinds are checked in this order, so an entry reporting several uses the first matching
		// tables.
		if(isNonZero(a.usesFirstTables() ? 1 : 0)){
			third = ValueTable.firstCaseThird[a.index];
			second = ValueTable.firstCaseSecond[a.index];
		}
		else if(isNonZero(a.usesSecondTables() ? 1 : 0)){
			third = ValueTable.secondCaseThird[a.index];
			second = ValueTable.secondCaseSecond[a.index];
		}
		else if(isNonZero(a.usesThirdTables() ? 1 : 0)){
			third = ValueTable.thirdCaseThird[a.index];
			second = ValueTable.thirdCaseSecond[a.index];
		}
		else{
			// An entry of no known kind gets zero for both, since table only ever holds a single
			// zero.
			third = table[0];
			second = table[0];
		}
		// Read for every kind, including none.
		first = ValueTable.firstValues[a.index];
	}

	private static final void initTable(){
		table = new int[1];
		table[0] = 0;
	}
}
