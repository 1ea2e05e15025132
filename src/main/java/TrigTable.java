/**
 * Utility class for trigonometric table lookups.
 * 三角函数查表工具类
 */
public final class TrigTable {
	/**
	 * 基于角度值返回对应的正弦值
	 * @param i 原始角度整数值
	 * @return 对应角度的正弦整数值
	 */
	public static final int sineOf(int i) {
		// 角度归一化
		int normalized = normalizeAngle(i);
		// 按角度所在区间查表
		if (isNonNegative(normalized) && atMost(normalized, angleTable[2]))
			return sineTable[normalized];
		if (exceeds(normalized, angleTable[2]) && atMost(normalized, angleTable[5]))
			return -sineTable[angleTable[5] - normalized];
		else if (exceeds(normalized, angleTable[5]) && atMost(normalized, angleTable[6]))
			return -sineTable[normalized - angleTable[5]];
		else
			return sineTable[angleTable[7] - normalized];
	}

	// 角度归一化
	public final static int normalizeAngle(int normalized) {
		// Each check shifts by 360 only once, so an input more than one full turn past either
		// bound comes back still out of range.
		if (exceeds(normalized, angleTable[7]))
			normalized -= 360;
		if (isBelowZero(normalized))
			normalized += 360;
		return normalized;
	}

	// 基于角度值获取按比例缩放的正弦值
	public static int scaledSine(int angle, int i) {
		// Multiplication binds tighter than the shift, so the full product is scaled down.
		return sineValue(normalizeAngle(angle)) * i >> angleTable[4];
	}
}
