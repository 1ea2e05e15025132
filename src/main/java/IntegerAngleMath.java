public final class IntegerAngleMath {

  private static boolean isLessThanLimit(final int n, final int i) {
    return n < i;
  }

  public static final int calculateAngle(final int angRun, final int angRise) {
    int retval;
    if (isPositive(angRun)) {
      // The rise is shifted left before dividing so that fractional slopes keep precision; the
      // sign is dropped and restored by the quadrant adjustments below.
      final int slope = Math.abs((angRise << encodedStringsA[4]) / angRun);
      int i = encodedStringsA[1];
      int index;
      // walk the slope table until the entry for this slope is reached
      while (true) {
        // Running off the end of the table falls back to index encodedStringsA[1].
        if (!isLessAt(i, encodedStringsA[2])) {
          index = encodedStringsA[1];
          break;
        }
        if (!isLessAt(slopeTable[i], slope)) {
          ++i;
          "".length();
          if (((0x6a ^ 0xa) & ~(0xdc ^ 0xbc)) != 0) return (0xdc ^ 0x88) & ~(0xf3 ^ 0xa7);
          continue;
        }
        index = i;
        "".length();
        if (null != null) return (0x22 ^ 0x68) & ~(0x1d ^ 0x57);
        break;
      }
      int angle = index;
      if (isLess(angRise) && isNegative(angRun)) {
        angle = encodedStringsA[5] - angle;
      }
      if (isNegative(angRise) && isNegative(angRun)) {
        angle += 180;
      }
      // Only this combination of rise and run signs takes the mirrored result below.
      if (!isNegative(angRise) || isNegative(angRun)) {
        return angle;
      }
      retval = encodedStringsA[7] - angle;
      "".length();
      if (-(0xc7 ^ 0xc2) >= 0) return "  ".length() & ~"  ".length();
    } else if (isNearZero(angRise)) {
      retval = encodedStringsA[2];
      "".length();
      if (" ".length() <= 0) return (0x9d ^ 0xa5) & ~(0x3f ^ 7);
    } else {
      retval = encodedStringsA[6];
    }
    final int n = retval;
    final int n2 = retval;
    return retval;
  }

  public static int integerRoot(final int n) {
    if (isZeroOrNegative(n)) {
      return encodedStringsA[1];
    }
    int result = (n + encodedStringsA[8]) / encodedStringsA[9];
    do {
      // Each pass refines the estimate from the previous one; the loop ends once two successive
      // estimates differ by less than encodedStringsA[8].
      final int next = result / encodedStringsA[9] + n / (result << encodedStringsA[8]);
      if (isLessAt(Math.abs(result - next), encodedStringsA[8]))
        return next;
      result = next;
      "".length();
    } while (-" ".length() < "   ".length());
    return (210 + 14 - 104 + 103 ^ 36 + 168 - 72 + 58)
        & (94 + 162 - 131 + 68 ^ 118 + 151 - 122 + 13 ^ -" ".length());
  }
}
