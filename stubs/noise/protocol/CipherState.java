package noise.protocol;

import com.southernstorm.noise.crypto.ChaChaCore;

import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.ShortBufferException;

import noise.crypto.CipherInternals;

/**
 * Stands in for noise-java's ChaChaPolyCipherState (package-private in the served jar): Noise's
 * ChaChaPoly AEAD with a 64-bit nonce counter. The ChaCha20 block function is noise-java's public
 * ChaChaCore; the authenticator is internals. keyBytes holds the key, inputWords and outputWords
 * the ChaCha state and its key stream block.
 */
public final class CipherState {
    public final byte[] keyBytes = new byte[32];
    public final int[] inputWords = new int[16];
    public final int[] outputWords = new int[16];
    public final CipherInternals internals = new CipherInternals();
    public boolean hasKey;
    public long nonce;

    public void initializeKey(byte[] key) {
        System.arraycopy(key, 0, keyBytes, 0, 32);
        hasKey = true;
        nonce = 0;
    }

    // block 0 of the nonce keys the authenticator, which then takes the associated data
    private void setup(byte[] ad) {
        ChaChaCore.initKey256(inputWords, keyBytes, 0);
        ChaChaCore.initIV(inputWords, nonce);
        ChaChaCore.hash(outputWords, inputWords);
        byte[] polyKey = new byte[32];
        for (int i = 0; i < 32; i++) {
            polyKey[i] = (byte) (outputWords[i >> 2] >>> (8 * (i & 3)));
        }
        internals.reset(polyKey, 0);
        Arrays.fill(polyKey, (byte) 0);
        if (ad != null) {
            internals.update(ad, 0, ad.length);
            internals.pad();
        }
    }

    // XORs the key stream from block 1 on
    private void crypt(byte[] input, int inputOffset, byte[] output, int outputOffset, int length) {
        for (int done = 0; done < length; done += 64) {
            if (++inputWords[12] == 0) {
                ++inputWords[13];
            }
            ChaChaCore.hash(outputWords, inputWords);
            int n = Math.min(64, length - done);
            for (int i = 0; i < n; i++) {
                output[outputOffset + done + i] = (byte) (input[inputOffset + done + i] ^ (outputWords[i >> 2] >>> (8 * (i & 3))));
            }
        }
    }

    private void tag(int adLength, int length, byte[] out, int offset) {
        internals.pad();
        byte[] lengths = new byte[16];
        for (int i = 0; i < 8; i++) {
            lengths[i] = (byte) ((long) adLength >>> (8 * i));
            lengths[8 + i] = (byte) ((long) length >>> (8 * i));
        }
        internals.update(lengths, 0, 16);
        internals.finish(out, offset);
    }

    /** Encrypts length bytes and appends the 16-byte tag; without a key the bytes are copied. */
    public int encryptWithAd(byte[] ad, byte[] plaintext, int plaintextOffset, byte[] ciphertext,
                             int ciphertextOffset, int length) throws ShortBufferException {
        if (!hasKey) {
            System.arraycopy(plaintext, plaintextOffset, ciphertext, ciphertextOffset, length);
            return length;
        }
        if (ciphertext.length - ciphertextOffset < length + 16) {
            throw new ShortBufferException();
        }
        setup(ad);
        crypt(plaintext, plaintextOffset, ciphertext, ciphertextOffset, length);
        internals.update(ciphertext, ciphertextOffset, length);
        tag(ad == null ? 0 : ad.length, length, ciphertext, ciphertextOffset + length);
        nonce++;
        return length + 16;
    }

    /** Checks the tag and decrypts length bytes (tag included) into plaintext from index 0. */
    public int decryptWithAd(byte[] ad, byte[] ciphertext, int offset, byte[] plaintext, int length)
            throws ShortBufferException, BadPaddingException {
        if (!hasKey) {
            if (plaintext.length < length) {
                throw new ShortBufferException();
            }
            System.arraycopy(ciphertext, offset, plaintext, 0, length);
            return length;
        }
        if (length < 16 || plaintext.length < length - 16) {
            throw new ShortBufferException();
        }
        int dataLength = length - 16;
        setup(ad);
        internals.update(ciphertext, offset, dataLength);
        byte[] expected = new byte[16];
        tag(ad == null ? 0 : ad.length, dataLength, expected, 0);
        int diff = 0;
        for (int i = 0; i < 16; i++) {
            diff |= expected[i] ^ ciphertext[offset + dataLength + i];
        }
        if (diff != 0) {
            throw new BadPaddingException("bad tag");
        }
        crypt(ciphertext, offset, plaintext, 0, dataLength);
        nonce++;
        return dataLength;
    }
}
