/*
 * Tests Console's typed readers by swapping its private static reader for one over fixed lines and
 * capturing System.out. AssertionTest also uses the feed and printed helpers. Each test calls feed
 * before reading, so no input is shared between tests. The tests fix the accepted words, numeric
 * ranges, radix handling and the exact messages for conversion and read failures.
 */
package syretia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import org.junit.jupiter.api.Test;
import syretia.Console.ConvertionException;
import syretia.Console.ReadException;

class ConsoleTest {

    /** Replaces the private reader of Console by one over the given lines. */
    static void feed(String... lignes) throws Exception {
        // Reflection is needed because cin is private, and set(null, ...) works only because the
        // field is static.
        Field cin = Console.class.getDeclaredField("cin");
        cin.setAccessible(true);
        cin.set(null, new BufferedReader(new StringReader(String.join("\n", lignes) + "\n")));
    }

    /** Runs the given code with System.out captured and returns what it printed. */
    static String printed(Runnable code) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            code.run();
        } finally {
            // Restored in finally so that a failing assertion inside the code does not leave later
            // output redirected.
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void readBooleanAcceptsFrenchAndEnglishWords() throws Exception {
        // The spaces in " Faux " and the mixed case show both are ignored, and "oui" is rejected
        // with the quoted-value message.
        feed("TRUE", " Faux ", "vrai", "false", "oui");
        assertTrue(Console.readBoolean());
        assertFalse(Console.readBoolean());
        assertTrue(Console.readBoolean());
        assertFalse(Console.readBoolean());
        ConvertionException e = assertThrows(ConvertionException.class, Console::readBoolean);
        assertEquals("\"oui\" ne peut être convertie en boolean", e.getMessage());
    }

    @Test
    void readCharTakesOneUntrimmedCharacter() throws Exception {
        feed("a", "", " a");
        assertEquals('a', Console.readChar());
        // An empty line yields '\n' instead of an error, while " a" is rejected because readChar
        // does not trim, leaving two characters.
        assertEquals('\n', Console.readChar());
        ReadException e = assertThrows(ReadException.class, Console::readChar);
        assertTrue(e.getMessage().contains("\" a\""), e.getMessage());
    }

    @Test
    void integerReadersKeepTheirRange() throws Exception {
        // Each value sits at a type's edge: -128 and 32767 are the byte and short limits, while
        // 128 and 2147483648 are one past the byte and int maximums and must fail.
        feed("-128", "32767", " 42 ", "9223372036854775807", "128", "2147483648");
        assertEquals(-128, Console.readByte());
        assertEquals(32767, Console.readShort());
        assertEquals(42, Console.readInt());
        assertEquals(Long.MAX_VALUE, Console.readLong());
        assertThrows(ConvertionException.class, Console::readByte);
        assertThrows(ConvertionException.class, Console::readInt);
    }

    @Test
    void readLongInBase() throws Exception {
        feed("ff", "101", "7", "8");
        assertEquals(255, Console.readLong(16));
        assertEquals(5, Console.readLong(2));
        // A radix of 40 is above Character.MAX_RADIX (36), so even the digit "7" fails and the
        // message names the base. The next call then reads "8", showing a failed read still uses
        // up its line.
        ConvertionException e = assertThrows(ConvertionException.class, () -> Console.readLong(40));
        assertEquals("\"7\" ne peut être convertie en long in base 40", e.getMessage());
        assertEquals(8, Console.readLong());
    }

    @Test
    void readFloatAndDouble() throws Exception {
        feed("1.5", "2.5e3", "NaN", "abc", "abc");
        assertEquals(1.5f, Console.readFloat());
        assertEquals(2500.0, Console.readDouble());
        // "NaN" is a valid double, and each "abc" sits on its own line because each failing read
        // consumes one.
        assertTrue(Double.isNaN(Console.readDouble()));
        assertThrows(ConvertionException.class, Console::readFloat);
        assertThrows(ConvertionException.class, Console::readDouble);
    }

    @Test
    void readLineGivesTheLineAsTyped() throws Exception {
        feed("  deux mots ", "");
        assertEquals("  deux mots ", Console.readLine());
        assertEquals("", Console.readLine());
        // Unlike the typed readers, readLine keeps spaces, accepts an empty line and returns null
        // at end of input.
        assertNull(Console.readLine());
    }

    @Test
    void typedReadersRejectBlankLineAndEndOfInput() throws Exception {
        feed("   ");
        ReadException vide = assertThrows(ReadException.class, Console::readInt);
        // A blank line and end of input give different messages, both starting with a space and
        // naming the type being read.
        assertEquals(" Ligne vide lors de la lecture d'un int", vide.getMessage());
        ReadException fin = assertThrows(ReadException.class, Console::readInt);
        assertEquals(" Fin de fichier inattendue lors de la lecture d'un int", fin.getMessage());
    }

    @Test
    void mainEchoesOneRoundThenStopsAtEndOfInput() throws Exception {
        // The expected echoes show 255 but no 16, so "16" is taken as the base for "ff". After "z"
        // the next round's int read finds no input.
        feed("16", "ff", "-128", "32767", "-2147483648", "9223372036854775807", "1.5", "2.5e3", " Vrai ", "z");
        String out = printed(() -> {
            ReadException e = assertThrows(ReadException.class, () -> Console.main(new String[0]));
            assertEquals(" Fin de fichier inattendue lors de la lecture d'un int", e.getMessage());
        });
        for (String vu : new String[] {"255", "-128", "32767", "-2147483648", "9223372036854775807",
                "1.5", "2500.0", "true", "z"}) {
            // Each echo is expected to end with the platform line separator, as println writes.
            assertTrue(out.contains("You typed: " + vu + System.lineSeparator()), vu + " in " + out);
        }
    }
}
