/*
 * Checks Base58 encoding and decoding against published text vectors, leading zero bytes and empty
 * input. Decoding must reject characters outside the alphabet with a fixed message.
 */
package multiformats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base58Test {

    // vectors of the base58 draft (draft-msporny-base58)
    @Test
    public void encodesAndDecodesKnownVectors() {
        String[][] vectors = {
                {"Hello World!", "2NEpo7TZRRrLZSi2U"},
                {"The quick brown fox jumps over the lazy dog.",
                        "USm3fpXnKG5EUBx2ndxBDMPVciP5hGey2Jh4NDv6gmeo1LkMeiKrLJUUBk6Z"}};
        for (String[] v : vectors) {
            byte[] bytes = v[0].getBytes(StandardCharsets.US_ASCII);
            assertEquals(v[1], Base58.encode(bytes));
            assertArrayEquals(bytes, Base58.decode(v[1]));
        }
        // Each leading zero byte becomes one '1', the alphabet's zero digit, so the two zeros give
        // "11" before the rest.
        byte[] leadingZeros = {0, 0, 0x28, 0x7f, (byte) 0xb4, (byte) 0xcd};
        assertEquals("11233QC4", Base58.encode(leadingZeros));
        assertArrayEquals(leadingZeros, Base58.decode("11233QC4"));
        // Empty input gives an empty string, not "1".
        assertEquals("", Base58.encode(new byte[0]));
    }

    @Test
    public void rejectsInvalidCharacter() {
        // '0', 'O', 'I' and 'l' are not in the alphabet; neither is anything past ASCII
        Exception e = assertThrows(Exception.class, () -> Base58.decode("2NEpo0TZ"));
        // The exact message text is checked, so changing it breaks this test.
        assertEquals("InvalidCharacter in base 58", e.getMessage());
        // The character é lies past ASCII and must be refused.
        assertThrows(Exception.class, () -> Base58.decode("2NE\u00e9"));
    }
}
