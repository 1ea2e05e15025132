/**
 * Holds two booleans and an int; every new instance starts with valueA at -1 and flagB false, read
 * from a static array filled once.
 */
public final class Flags {
	public boolean flagA;
	public int valueA = values[0];
	public boolean flagB = values[1] != 0;
	private static int[] values;
	
	private static void initValues() {
		values = new int[2];
		// evaluates to -1
		values[0] = - " ".length(); 
		// evaluates to 0
		values[1] = (0xb0 ^ 0xa1) & ~(3 ^ 0x12);
	}
	
	static {
		initValues();
	}
	
}
