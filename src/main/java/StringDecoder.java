/**
 * Keeps decoder entries that each link an offset to an owner buffer, and tags each with a state
 * code chosen by a type number. The first constructor binds the buffer straight away, using the
 * current owner when the offset equals its id and Registry.find otherwise. The static methods scan
 * Registry.entries from KEYS[7]: decode re-resolves the buffers of all entries not tied to the
 * current owner, and wipe clears the buffer of one entry. KEYS must be filled before any
 * constructor runs.
 */
public final class StringDecoder {
   // stateCode values by type; the last entry is the start index for list scans
   private static int[] KEYS;
   public int keyIndex;
   public int length;
   public Owner buffer;
   public boolean flag;
   public String text;
   public int offset;
   public short stateCode;


   private static boolean notEqual(int left, int right) {
      return left != right;
   }

   private static void initKeys() {
      KEYS = new int[8];
      KEYS[0] = 647;
      KEYS[1] = 1182;
      KEYS[2] = 1181;
      KEYS[3] = 643;
      KEYS[4] = 645;
      KEYS[5] = 676;
      KEYS[6] = 1119;
      KEYS[7] = 0;
   }

   /**
    * Clears only the first entry whose offset matches and then returns. Later matches keep their
    * buffers, and if nothing matches, no entry changes.
    */
   public static void wipe(int offset) {
      for(int i = KEYS[7]; lessThan(i, Registry.entries.size()); ++i) {
         StringDecoder entry;
         if(equal((entry = (StringDecoder)Registry.entries.elementAt(i)).offset, offset)) {
            entry.buffer = null;
            return;
         }
      }

   }

   public static void decode() {
      for(int i = KEYS[7]; lessThan(i, Registry.entries.size()); ++i) {
         StringDecoder entry;
         // Entries whose offset equals the current owner's id are skipped, so they keep the buffer
         // they already hold.
         if(notEqual((entry = (StringDecoder)Registry.entries.elementAt(i)).offset, Owner.current().id)) {
            entry.buffer = Registry.find(entry.offset);
         }
      }

   }

   public StringDecoder(int offset, byte type, String text, boolean flag) {
      this.offset = offset;
      this.flag = flag;
      // Types 0 to 6 map to KEYS[0] to KEYS[6], so type 3 gives 643. Any other type leaves
      // stateCode at its default of 0.
      switch(type) {
      case 0:
         this.stateCode = (short)KEYS[0];
         break;
      case 1:
         this.stateCode = (short)KEYS[1];
         break;
      case 2:
         this.stateCode = (short)KEYS[2];
         break;
      case 3:
         this.stateCode = (short)KEYS[3];
         break;
      case 4:
         this.stateCode = (short)KEYS[4];
         break;
      case 5:
         this.stateCode = (short)KEYS[5];
         break;
      case 6:
         this.stateCode = (short)KEYS[6];
      }

      this.text = text;
      if(equal(offset, Owner.current().id)) {
         this.buffer = Owner.current();
      } else {
         this.buffer = Registry.find(offset);
      }

   }

   private static boolean equal(int left, int right) {
      return left == right;
   }

   private static boolean lessThan(int left, int right) {
      return left < right;
   }

   /**
    * Offset and buffer are never set here, so they stay 0 and null, and wipe can only match such
    * an entry when asked for offset 0.
    */
   public StringDecoder(byte type, int keyIndex, String text, int length) {
      switch(type) {
      case 0:
         this.stateCode = (short)KEYS[0];
         break;
      case 1:
         this.stateCode = (short)KEYS[1];
         break;
      case 2:
         this.stateCode = (short)KEYS[2];
         break;
      case 3:
         this.stateCode = (short)KEYS[3];
         break;
      case 4:
         this.stateCode = (short)KEYS[4];
         break;
      case 5:
         this.stateCode = (short)KEYS[5];
         break;
      case 6:
         this.stateCode = (short)KEYS[6];
         break;
      default:
         break;
      }

      this.text = text;
      this.keyIndex = keyIndex;
      this.length = length;
   }

   static {
      initKeys();
   }

	
	public int start;
	public int end;
	
	public int encoded;
	
	
	/**
	 * Start and end both take length, so the span starts out empty. Flag is true only when keys[1]
	 * is nonzero.
	 */
	public StringDecoder(int encodedStringI, int length) {
		offset = StringDecoder.keys[0];
		encoded = encodedStringI;
		start = length;
		end = length;
		flag = StringDecoder.keys[1] != 0;
	}
	
	private static int[] keys = new int[2];
	
	static {
		// The string holds three spaces, so the default offset is 3.
		StringDecoder.keys[0] = "   ".length();
		StringDecoder.keys[1] = (87 + 129 - 138 + 107 ^ 44 + 120 - 148 + 116) & (0xd0 ^ 0xa0 ^ (0xd3 ^ 0x9e) ^ -" ".length());
	}
}
