/*
 * Pins the fixed-point math helpers and the small holders against expected values. Sine and cosine
 * are compared at every whole degree with Math.sin and Math.cos scaled by 1024. The slope angle is
 * checked in every quadrant. The integer root, distance, split, random range, hit test and GMT+7
 * calendar each get their edge cases. Each test builds its own inputs and calls static helpers or
 * fresh holders, and reads the static tables without changing them.
 */
import static org.junit.Assert.*;

import java.util.Calendar;
import org.junit.Test;

public class MathTest {

    /**
     * Builds the expected fixed-point value: sine(90) is 1024, so results are read as scaled by
     * 1024, and sin 30 = 0.5 gives Math.round(512.0) = 512.
     */
    private static long round1024(double v) {
        return Math.round(v * 1024);
    }

    @Test
    public void sineAndCosineFollowTheCurveAndAnglesWrapOnce() {
        // Runs from 0 to 360 inclusive, so both ends of the turn are checked; an entry off by even
        // one unit fails with its angle named in the message.
        for (int a = 0; a <= 360; a++) {
            double r = Math.toRadians(a);
            assertEquals("sin " + a, round1024(Math.sin(r)), MathUtils.sine(a));
            assertEquals("cos " + a, round1024(Math.cos(r)), MathUtils.cosine(a));
        }
        assertEquals(0, MathUtils.cosine(90));
        assertEquals(1024, MathUtils.sine(90));
        // The expected 50 equals 100 times sin 30, so scaledSine gives the radius times the sine
        // with the 1024 scale divided back out; cos 60 on the next line gives the same.
        assertEquals(50, MathUtils.scaledSine(30, 100));
        assertEquals(50, MathUtils.scaledCosine(60, 100));
        // Angles just past one turn or below zero give the value of the folded angle: 361 acts as
        // 1 and -90 as 270.
        assertEquals(MathUtils.sine(1), MathUtils.sine(361));
        assertEquals(MathUtils.cosine(270), MathUtils.cosine(-90));
        // Out-of-range angles are shifted by 360 once: -1 becomes 359, and 360 itself is kept, so
        // the upper bound is inclusive.
        assertEquals(359, MathUtils.normalizeAngle(-1));
        assertEquals(360, MathUtils.normalizeAngle(360));
        // one shift only: two turns out stays out of range
        assertEquals(360, MathUtils.normalizeAngle(720));
        // -400 shifts once to -40 and stays negative, so inputs must lie within one turn of the
        // range.
        assertEquals(-40, MathUtils.normalizeAngle(-400));
    }

    @Test
    public void angleOfASlopeInEveryQuadrantOnTheAxesAndWhenVertical() {
        // Points on a circle of radius 1000 are rounded to ints, so the angle may be off by one
        // degree; a diff of 359 accepts 0 read as 359 or the reverse across the wrap.
        for (int a = 0; a < 360; a++) {
            double r = Math.toRadians(a);
            int got = MathUtils.calculateAngle((int) Math.round(Math.cos(r) * 1000), (int) Math.round(Math.sin(r) * 1000));
            int diff = Math.abs(got - a);
            assertTrue(a + " -> " + got, diff <= 1 || diff == 359);
        }
        // The four axis directions give exact multiples of 90.
        assertEquals(0, MathUtils.calculateAngle(10, 0));
        assertEquals(90, MathUtils.calculateAngle(0, 10));
        assertEquals(180, MathUtils.calculateAngle(-10, 0));
        assertEquals(270, MathUtils.calculateAngle(0, -10));
        // A zero vector has no slope and is expected to give 270, the same as straight down,
        // rather than an error.
        assertEquals(270, MathUtils.calculateAngle(0, 0));
        // For (10, 5) the slope is 0.5 and atan 0.5 is about 26.6 degrees, so 27; the other
        // quadrants mirror it as 180-27=153, 180+27=207 and 360-27=333.
        assertEquals(27, MathUtils.calculateAngle(10, 5));
        assertEquals(153, MathUtils.calculateAngle(-10, 5));
        assertEquals(207, MathUtils.calculateAngle(-10, -5));
        assertEquals(333, MathUtils.calculateAngle(10, -5));
        // steeper than tan 89: only the tangent entry MAX_VALUE at 90 stops the scan
        assertEquals(90, MathUtils.calculateAngle(1, 1000));
        // The same steep slope below the axis is expected to give exactly 270.
        assertEquals(270, MathUtils.calculateAngle(1, -1000));
    }

    @Test
    public void integerRootAndDistance() {
        // Exact squares give their root and other values are floored (2 gives 1); 0 and negative
        // inputs give 0.
        assertEquals(100, MathUtils.integerRoot(10000));
        assertEquals(10, MathUtils.integerRoot(100));
        assertEquals(1, MathUtils.integerRoot(2));
        assertEquals(1, MathUtils.integerRoot(1));
        assertEquals(4, MathUtils.integerRoot(16));
        assertEquals(0, MathUtils.integerRoot(0));
        assertEquals(0, MathUtils.integerRoot(-4));
        // The 3-4-5 triangle gives 5 and, scaled by ten, 50; two points on the same row give the
        // plain difference 100, and a point with itself gives 0.
        assertEquals(5, MathUtils.distance(0, 0, 3, 4));
        assertEquals(50, MathUtils.distance(0, 0, 30, 40));
        assertEquals(100, MathUtils.distance(50, 7, -50, 7));
        assertEquals(0, MathUtils.distance(1, 1, 1, 1));
    }

    @Test
    public void splitRandomHitTestAndGmt7Calendar() {
        // Empty fields are kept, a trailing one included, so a,,b, gives four parts; a
        // two-character separator is matched whole; an empty input gives one empty part.
        assertArrayEquals(new String[] {"a", "", "b", ""}, MathUtils.split("a,,b,", ",", 0));
        assertArrayEquals(new String[] {"ab", "cd"}, MathUtils.split("ab--cd", "--", 0));
        assertArrayEquals(new String[] {""}, MathUtils.split("", ",", 0));
        boolean low = false, high = false;
        // With 2000 draws both ends of the range are all but sure to appear, so the test shows
        // randomInRange(3, 6) includes 3 and 5 and never returns 6.
        for (int i = 0; i < 2000; i++) {
            int r = MathUtils.randomInRange(3, 6);
            assertTrue(r >= 3 && r < 6);
            low |= r == 3;
            high |= r == 5;
            int n = MathUtils.nextRandom(4);
            assertTrue(n >= 0 && n < 4);
        }
        assertTrue(low && high);
        // With the box at 10,10 sized 5, a point at 10 or 15 on both axes hits, so both edges
        // count; 9 and 16 on either axis miss.
        assertTrue(MathUtils.hitTest(10, 10, 10, 10, 5, 5));
        assertTrue(MathUtils.hitTest(15, 15, 10, 10, 5, 5));
        assertFalse(MathUtils.hitTest(16, 12, 10, 10, 5, 5));
        assertFalse(MathUtils.hitTest(12, 16, 10, 10, 5, 5));
        assertFalse(MathUtils.hitTest(9, 12, 10, 10, 5, 5));
        assertFalse(MathUtils.hitTest(12, 9, 10, 10, 5, 5));
        // The epoch, midnight UTC, reads as hour 7, and the raw offset is 7 hours in milliseconds
        // with no daylight saving.
        Calendar c = MathUtils.createGmt7Calendar();
        c.setTime(new java.util.Date(0));
        assertEquals(7, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(7 * 3600000, c.getTimeZone().getRawOffset());
        assertFalse(c.getTimeZone().useDaylightTime());
    }

    @Test
    public void classTablesAndRangeCheckAtBelowAndAboveTheBound() {
        // Each table is pinned in full, all seven entries, so a change to any one entry fails
        // here.
        assertArrayEquals(new int[] {0, 1, 1, 72, 72, 27, 27}, LookupTable.decodeTable0);
        assertArrayEquals(new int[] {0, 9, 9, 10, 10, 11, 11}, LookupTable.decodeTable1);
        assertArrayEquals(new int[] {0, 0, 1, 0, 1, 0, 1}, LookupTable.decodeTable2);
        assertArrayEquals(new int[] {0, 94, 114, 99, 109, 105, 119}, LookupTable.decodeTable3);
        assertArrayEquals(new int[] {-1, 40, 49, 58, 67, 76, 85}, LookupTable.decodeTable4);
        assertArrayEquals(new int[] {-1, 41, 50, 59, 68, 77, 86}, LookupTable.decodeTable5);
        assertArrayEquals(new int[] {-1, 42, 51, 60, 69, 78, 87}, LookupTable.decodeTable6);
        // With limits 10, 2, 0 the value passes at 10 and 11 and fails at 9; with limits 10, 0, 1
        // the same 9 passes, so the last two limits change the outcome.
        RangeChecker check = new RangeChecker();
        check.limits = new int[] {10, 2, 0};
        Bounds b = new Bounds();
        b.value = 10;
        assertTrue(check.check(b));
        b.value = 11;
        assertTrue(check.check(b));
        b.value = 9;
        assertFalse(check.check(b));
        check.limits = new int[] {10, 0, 1};
        assertTrue(check.check(b));
    }

    /**
     * Only the second argument varies; every other field is zero, empty or false.
     */
    private static EncodedRecord record(int b) {
        return new EncodedRecord((short) 0, (byte) b, (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, false);
    }

    @Test
    public void holdersKeepTheirRules() {
        // Inputs sit at and just past each range end: isZeroToFifteen holds only for 0 and 15 here
        // and isInRange only for 23 and 25, so both ends are inclusive.
        int[] in = {-1, 0, 15, 16, 22, 23, 25, 26};
        boolean[] above = {false, true, true, false, false, false, false, false};
        boolean[] range = {false, false, false, false, false, true, true, false};
        for (int i = 0; i < in.length; i++) {
            assertEquals("0..15 " + in[i], above[i], record(in[i]).isZeroToFifteen());
            assertEquals("23..25 " + in[i], range[i], record(in[i]).isInRange());
        }
        // getEntries reads through the wrapper's element and index: index 1 gives the second
        // item's 42, not the first item's default.
        ItemGroup group = new ItemGroup();
        group.items = new Item[] {new Item(), new Item()};
        group.items[1].entries = 42;
        Wrapper w = new Wrapper();
        w.element = group;
        w.index = 1;
        assertEquals(42, w.getEntries());
        EncodedString s = new EncodedString((short) 1, (short) -7, 4, 8, 20, 0);
        // counts are measured from the values fixed at construction (end 20, size 8)
        s.update(28, 20);
        assertEquals(2, s.count);
        assertEquals(3, s.extent);
        assertEquals(2, s.keyByte);
        // A smaller second update drives count to -2 while extent is expected to be 0.
        s.update(15, 8);
        assertEquals(-2, s.count);
        assertEquals(0, s.extent);
    }
}
