/*
 * Checks that the security category fixes the key length. A category 6 public key of 38432 bytes
 * and a category 5 secret key of 5224 bytes are accepted and report isPrivate correctly. Category
 * 7 is refused as unknown, and a 5224-byte secret key under category 6 is refused for its size.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeyParamsTest {

    @Test
    public void securityCategoryFixesTheKeySizeAndUnknownOnesAreRefused() {
        assertFalse(new PublicKeyParams(6, new byte[38432]).isPrivate());
        assertTrue(new SecretKeyParams(5, new byte[5224]).isPrivate());
        assertEquals("unknown security category: 7",
                assertThrows(IllegalArgumentException.class, () -> new PublicKeyParams(7, new byte[14880])).getMessage());
        assertEquals("invalid key size for security category",
                assertThrows(IllegalArgumentException.class, () -> new SecretKeyParams(6, new byte[5224])).getMessage());
    }
}
