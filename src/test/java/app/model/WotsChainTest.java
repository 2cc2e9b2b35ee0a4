/*
 * Recomputes the WOTS+ PRF and one chain step with plain SHA-256 for a fixed address and seed. It
 * compares both with what the app's ProtocolHandler, built from WotsParams, returns.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.junit.Test;

import xmss.OtsAddress;
import xmss.OtsAddressBuilder;
import xmss.WotsParams;

public class WotsChainTest {

    // RFC 8391 with SHA-256, n = 32: toByte(type, 32) || key || input
    private static byte[] hash(int type, byte[] key, byte[] in) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        byte[] prefix = new byte[32];
        // Only the low byte of the 32-byte domain prefix is set, which is enough for the small
        // domain values used here.
        prefix[31] = (byte) type;
        sha.update(prefix);
        sha.update(key);
        return sha.digest(in);
    }

    /**
     * Writes the address words in order: layer 1, tree 2 as a long across two words, type 0, OTS
     * 3, chain 4, then the hash address and key-and-mask, matching the builder below.
     */
    private static byte[] address(int hashAddress, int keyAndMask) {
        return ByteBuffer.allocate(32).putInt(1).putLong(2).putInt(0).putInt(3).putInt(4).putInt(hashAddress)
                .putInt(keyAndMask).array();
    }

    // ProtocolHandler's WOTS+ kind: the PRF and one chain step, as RFC 8391 computes them
    @Test
    public void prfAndChainStepFollowRfc8391() throws Exception {
        WotsParams params = new WotsParams();
        params.digestSize = 32;
        params.digest = NISTObjectIdentifiers.id_sha256;
        // len 67 and winternitz 16 are the RFC 8391 values for n = 32 and w = 16.
        params.len = 67;
        params.winternitz = 16;
        ProtocolHandler wots = new ProtocolHandler(params);
        OtsAddressBuilder builder = (OtsAddressBuilder) ((OtsAddressBuilder) new OtsAddressBuilder()
                .withLayerAddress(1)).withTreeAddress(2);
        builder.otsAddress = 3;
        builder.chainAddress = 4;
        OtsAddress address = new OtsAddress(builder);
        byte[] seed = new byte[32];
        seed[0] = 7;

        // Writing 0 into bytes 20 to 23 zeroes the chain word, so the expected PRF input has
        // chain, hash and key-and-mask all zero, while address still holds chain 4.
        ByteBuffer skAddress = ByteBuffer.wrap(address(0, 0)).putInt(20, 0);
        assertArrayEquals(hash(3, seed, skAddress.array()), wots.applyPrf(seed, address));

        byte[] publicSeed = new byte[32];
        // For one step from index 0, the key uses key-and-mask 0 and the bitmask uses 1, both
        // derived with PRF (domain 3) under the public seed.
        byte[] key = hash(3, publicSeed, address(0, 0));
        byte[] bitmask = hash(3, publicSeed, address(0, 1));
        byte[] masked = new byte[32];
        for (int i = 0; i < 32; i++) {
            masked[i] = (byte) (seed[i] ^ bitmask[i]);
        }
        // The step is F with domain 0, keyed by that key, over the seed XOR the bitmask.
        assertArrayEquals(hash(0, key, masked), wots.computeChain(seed, 1, address));
    }
}
