/*
 * Tests data loading and formatting against the running emulator. They cover the inverting input
 * stream, the server's tables parsed into Entry's maps, the order of effect image lookups, the
 * saved word list, the countdown text, line parsing, stat templates and language switching in
 * EncodedStrings. Helpers build the exact bytes the code reads with DataOutputStream, so each
 * record's byte layout is spelled out in the test itself. Record stores a test creates are deleted
 * in finally, so a failed assertion leaves no data for the next test.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.rms.RecordStore;
import org.junit.Test;

public class DataTest {

    @Test
    public void xorStreamInvertsBytesAndReportsEndAndFailureAsMinusOne() {
        // Each byte comes back as its complement in 0 to 255: 65 gives 190, 0 gives 255 and -1
        // (0xFF) gives 0. End of input still reads as -1, not 255.
        XorInputStream in = new XorInputStream(new ByteArrayInputStream(new byte[] {65, 0, -1}));
        assertEquals(190, in.read());
        assertEquals(255, in.read());
        assertEquals(0, in.read());
        assertEquals(-1, in.read());
        // A stream that always throws checks that an IOException is reported as -1 rather than
        // thrown.
        InputStream failing = new InputStream() {
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        assertEquals(-1, new XorInputStream(failing).read());
    }

    /**
     * Writes one record: a length byte, a key short, a total short, then any child shorts.
     */
    private static void record(DataOutputStream o, int len, int key, int total, int[] child) throws IOException {
        o.writeByte(len);
        o.writeShort(key);
        o.writeShort(total);
        for (int i = 0; child != null && i < child.length; i++) {
            o.writeShort(child[i]);
        }
    }

    /**
     * Looks up a key, the number as text, and casts the value to Entry.
     */
    private static Entry entry(EntryMap m, String key) {
        return (Entry) m.get(key);
    }

    @Test
    public void tablesFromTheServerFillTheMapsAndAShortStreamKeepsWhatWasRead() throws Exception {
        Emu.start();
        // The test waits up to 20 s and takes a non-empty map8 as the sign that the whole table
        // has arrived.
        assertTrue(Emu.waitFor(() -> Entry.map8.size() > 0, 20000));
        Entry e = entry(Entry.map2, "1");
        assertEquals(10, e.total);
        assertEquals(3, entry(e.children, "1").offset);
        assertEquals(2, entry(Entry.map3, "4").children.size());
        assertEquals(60, entry(Entry.map4, "6").total);
        assertEquals(13, entry(entry(Entry.map6, "9").children, "11").offset);
        assertEquals(100, entry(Entry.map1, "10").total);
        assertEquals(110, entry(Entry.map7, "11").total);
        // map8 holds int[][] values rather than Entry objects.
        int[][] arrays = (int[][]) Entry.map8.get("12");
        assertArrayEquals(new int[] {1, 2}, arrays[0]);
        assertArrayEquals(new int[] {-4}, arrays[5]);

        // Cut inside the map4 record: map2 and map3 are read again, the rest stays cleared.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        o.writeByte(1);
        // 0xFFFF read as a signed short is the -1 expected as total. The six child shorts give two
        // children of key, count and offset: (-5, 4, 5) and (6, 7, 8).
        record(o, 8, 7, 0xFFFF, new int[] {-5, 4, 5, 6, 7, 8}); // map2: two children
        record(o, 2, 8, 9, null);                               // map3
        o.writeByte(2);
        o.writeShort(10);
        // The bytes are loaded directly as a message with command 1. map2 ending with one entry
        // shows the server's maps are replaced, not merged.
        Entry.load(new EncodedStringCodec((byte) 1, bytes.toByteArray()));
        e = entry(Entry.map2, "7");
        assertEquals(1, Entry.map2.size());
        assertEquals(-1, e.total);
        assertEquals(4, entry(e.children, "-5").count);
        assertEquals(8, entry(e.children, "6").offset);
        assertEquals(9, entry(Entry.map3, "8").total);
        // Every map after the cut is empty rather than keeping the server's values.
        assertEquals(0, Entry.map4.size());
        assertEquals(0, Entry.map6.size());
        assertEquals(0, Entry.map8.size());
    }

    private static byte[] png() throws IOException {
        // Reads a bundled PNG from the test classpath; the same image serves for every effect
        // stored here.
        return DataTest.class.getResourceAsStream("/eff_auto/1.png").readAllBytes();
    }

    @Test
    public void getEffectTakesCacheThenRecordStoreThenBundledImage() throws Exception {
        Emu.start();
        int flags = Settings.flags;
        // Flags are set to 0 for the lookups and put back in finally.
        Settings.flags = 0;
        try {
            ImageEffectCache.cache.clear();
            ImageEffectCache.cacheEffect((short) 40, png());
            Effect cached = (Effect) ImageEffectCache.cache.get("40");
            assertNotNull(cached.image);
            // A second getEffect returns the same image object, so a cached entry is not decoded
            // again.
            assertSame(cached.image, ImageEffectCache.getEffect((short) 40).image);

            // An empty array records the time, so the bundled image is not tried for 10 s.
            long now = System.currentTimeMillis() / 1000;
            ImageEffectCache.cacheEffect((short) 1, new byte[0]);
            Effect waiting = ImageEffectCache.getEffect((short) 1);
            assertNull(waiting.image);
            // The time is kept in seconds, and two seconds are allowed between the two clock
            // reads.
            assertTrue(Math.abs(waiting.time - now) <= 2);

            // Bytes stored in a record store named "effect 41" let getEffect find id 41 with
            // nothing cached.
            ResourceCodec.encode("effect 41", png());
            assertNotNull(ImageEffectCache.getEffect((short) 41).image);
            // Once the cache is cleared, the wait recorded for id 1 is gone and the bundled image
            // is loaded.
            ImageEffectCache.cache.clear();
            assertNotNull(ImageEffectCache.getEffect((short) 1).image);
        } finally {
            Settings.flags = flags;
            // Only the record store this test created is deleted.
            RecordStore.deleteRecordStore("effect 41");
        }
    }

    @Test
    public void savedWordsAreUniqueRemovableAndReadBackAfterARestart() throws Exception {
        Emu.start();
        // clear is expected to empty the saved list as well as the copy in memory; the last lines
        // check this.
        StringListStore.clear();
        StringListStore.add("alpha");
        StringListStore.add("beta");
        // A repeated word is not added again, and removing an absent word changes nothing.
        // numbered lists what is left with its position.
        StringListStore.add("alpha");
        StringListStore.add("gamma");
        StringListStore.remove("beta");
        StringListStore.remove("absent");
        assertTrue(StringListStore.contains("gamma"));
        assertFalse(StringListStore.contains("beta"));
        assertEquals("[0. alpha, 1. gamma]", StringListStore.numbered().toString());

        // A fresh copy of the class loads the words from the record store, as a restart does.
        assertEquals("[0. alpha, 1. gamma]", restartedWords());
        StringListStore.clear();
        assertEquals("[]", restartedWords());
    }

    private static String restartedWords() throws Exception {
        // The loader defines StringListStore itself from its class file and leaves every other
        // class to the parent. So only that class gets fresh static state, while the record store
        // it reads is shared.
        final ClassLoader parent = DataTest.class.getClassLoader();
        ClassLoader fresh = new ClassLoader(parent) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals("StringListStore")) {
                    return super.loadClass(name, resolve);
                }
                try {
                    byte[] b = parent.getResourceAsStream(name + ".class").readAllBytes();
                    return defineClass(name, b, 0, b.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        Class<?> restarted = fresh.loadClass("StringListStore");
        assertNotSame(StringListStore.class, restarted);
        // The method is called by reflection because the fresh class is a different type from the
        // StringListStore this test is compiled against.
        return restarted.getMethod("numbered").invoke(null).toString();
    }

    /**
     * Formats a deadline that many seconds after now.
     */
    private static String left(long seconds) {
        // Half a second of margin keeps the whole-second count exact.
        return CountdownFormatter.formatTimeLeft(System.currentTimeMillis(), (int) (seconds * 1000 + 500));
    }

    @Test
    public void formatTimeLeftShowsTheTwoLeadingUnits() {
        // A deadline already past, or zero time left, gives an empty string.
        assertEquals("", CountdownFormatter.formatTimeLeft(System.currentTimeMillis() - 5000, 0));
        assertEquals("", left(0));
        // At most the two largest units are shown, the second padded to two digits. For example,
        // 190800 s is 2 days plus 18000 s, giving 2d05h. A zero hour or minute is dropped (172800
        // gives 2d, 10800 gives 3h), but 120 gives 2m00s and 7 gives 07s.
        assertEquals("10d12h", left(10 * 86400 + 12 * 3600));
        assertEquals("2d05h", left(190800));
        assertEquals("2d", left(172800));
        assertEquals("10h05m", left(36300));
        assertEquals("8h20m", left(30000));
        assertEquals("3h", left(10800));
        assertEquals("2m00s", left(120));
        assertEquals("45s", left(45));
        assertEquals("07s", left(7));
    }

    @Test
    public void parseKeepsGoodLinesAndDropsBadOnes() {
        // The default language is applied first, so the text uses its words.
        LanguageManager.defaultLanguage.apply();
        LineParser parser = new LineParser();
        // Of the five lines, the empty one, "bad" and the one with x as its second field add
        // nothing. Ann's line is expanded with the amount grouped as 1.000, and the trimmed Cy
        // line yields only its name.
        parser.parse("Ann,1,1000,12:00\n\nbad\nBob,x,5,1\n Cy,9,5,1 \n");
        assertEquals("c1Ann gửi 1.000 lúc 12:00\nCy\n", parser.buffer);
    }

    /**
     * Builds a StatType holding only the fields these tests read.
     */
    private static StatType type(String template, int type, int category, int displayMode) {
        StatType t = new StatType();
        t.template = template;
        t.type = type;
        t.category = category;
        t.displayMode = displayMode;
        return t;
    }

    @Test
    public void statTextsFillTheTemplate() {
        Tag time = new Tag();
        // Type 62 shows the count divided by 1000, so 1500 gives 1.5, while type 1 prints the
        // count as it is.
        time.source = type("Hồi # giây", 62, 0, 0);
        time.count = 1500;
        assertEquals("Hồi 1.5 giây", time.getText());
        time = new Tag();
        time.source = type("+# HP", 1, 0, 0);
        time.count = 1500;
        assertEquals("+1500 HP", time.getText());

        StatEntry stat = new StatEntry();
        // With category 100 and display mode 9 the count is hundredths of a percent with trailing
        // zeros dropped: 1200 gives 12, 1250 gives 12.5 and 1234 gives 12.34.
        stat.lookup = type("+#%", 0, 100, 9);
        int[] counts = {1200, 1250, 1234};
        String[] shown = {"+12%", "+12.5%", "+12.34%"};
        for (int i = 0; i < counts.length; i++) {
            stat.count = counts[i];
            assertEquals(shown[i], stat.formatEntry());
        }
        assertEquals("+12.34%", stat.describe());
        // With category 16, describe adds a range after the value: 8-10 for a count of 10.
        stat.lookup = type("+#", 0, 16, 0);
        stat.count = 10;
        assertEquals("+10", stat.formatEntry());
        assertEquals("+10 (8-10)", stat.describe());
    }

    /**
     * Saves an int under a record store name as the four bytes writeInt writes.
     */
    private static void saveInt(String name, int value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeInt(value);
        ResourceCodec.encode(name, bytes.toByteArray());
    }

    @Test
    public void decodeStringAppliesTheChosenLanguageOnlyAfterTheSkippedCalls() throws Exception {
        Emu.start();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        // The lang record holds two labels, a word count and that many words, in writeUTF and
        // writeInt form.
        o.writeUTF("Yes");
        o.writeUTF("Agree");
        o.writeInt(1);
        o.writeUTF("at");
        ResourceCodec.encode("lang", bytes.toByteArray());
        // indLanguage 1 selects the saved language; setting 0 later switches back to the built-in
        // words.
        saveInt("indLanguage", 1);
        EncodedStrings strings = new EncodedStrings();
        try {
            LanguageManager.defaultLanguage.apply();
            // With indexOffset at 0, the first six calls leave the labels at their defaults and
            // the seventh applies the saved language.
            EncodedStrings.indexOffset = 0;
            for (int i = 0; i < 6; i++) {
                strings.decodeString();
            }
            assertEquals("OK", Labels.ok);
            strings.decodeString();
            assertEquals("Yes", Labels.ok);
            assertEquals("Agree", Labels.defaultLabel);
            assertArrayEquals(new String[] {"at"}, Labels.words);

            saveInt("indLanguage", 0);
            // The next call reads indLanguage again and goes back to the built-in words.
            strings.decodeString();
            assertEquals("lúc", Labels.words[0]);
        } finally {
            RecordStore.deleteRecordStore("lang");
            RecordStore.deleteRecordStore("indLanguage");
            // Reloading and reapplying the default puts the labels back to the built-in language
            // for later tests.
            LanguageManager.loadLanguage();
            LanguageManager.defaultLanguage.apply();
        }
    }
}
