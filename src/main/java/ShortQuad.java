/**
 * Mutable holder of four shorts with no logic beyond the constructor.
 */
public final class ShortQuad {
	public short second;
	public short first;
	public short third;
	
	public short fourth;
	
	/**
	 * Parameters follow declaration order, so the value for second comes before the one for first.
	 */
	public ShortQuad(short secondValue, short firstValue, short thirdValue, short fourthValue) {  
		this.second = secondValue;	
		this.first = firstValue;
		this.third = thirdValue;
		this.fourth = fourthValue;
	}
	
}
