package noise.protocol;

import com.southernstorm.noise.protocol.Noise;

import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.ShortBufferException;

import noise.crypto.Poly1305;

/**
 * Stands in for noise-java's ChaChaPolyCipherState (package-private in the served jar) under the name the
 * files use: Noise's ChaChaPoly AEAD with a 64-bit nonce counter, handed to noise-java's own cipher.
 * keyBytes, inputWords, outputWords and poly are the state arrays the handshake's wipe names; the
 * key and nonce live in noise-java's cipher.
 */
public final class CipherState {
    public final byte[] keyBytes = new byte[32];
    public final int[] inputWords = new int[16];
    public final int[] outputWords = new int[16];
    public final Poly1305 poly = new Poly1305();
    public boolean hasKey;
    private final com.southernstorm.noise.protocol.CipherState cipher;

    public CipherState() {
        try {
            cipher = Noise.createCipher("ChaChaPoly");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void initializeKey(byte[] key) {
        cipher.initializeKey(key, 0);
        hasKey = true;
    }

    /** Encrypts length bytes and appends the 16-byte tag; without a key the bytes are copied. */
    public int encryptWithAd(byte[] ad, byte[] plaintext, int plaintextOffset, byte[] ciphertext,
                             int ciphertextOffset, int length) throws ShortBufferException {
        return cipher.encryptWithAd(ad, plaintext, plaintextOffset, ciphertext, ciphertextOffset, length);
    }

    /** Checks the tag and decrypts length bytes (tag included) into plaintext from index 0. */
    public int decryptWithAd(byte[] ad, byte[] ciphertext, int offset, byte[] plaintext, int length)
            throws ShortBufferException, BadPaddingException {
        return cipher.decryptWithAd(ad, ciphertext, offset, plaintext, 0, length);
    }
}
