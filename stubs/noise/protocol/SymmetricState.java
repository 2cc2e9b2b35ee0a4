package noise.protocol;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for noise-java's SymmetricState, whose fields and hkdf are private in the served jar:
 * the handshake hash, its value before the last mix (the associated data of a decrypt), the
 * chaining key and the handshake cipher. SHA-256 and HMAC-SHA256 come from the JDK.
 */
public final class SymmetricState {
    public final byte[] hash = new byte[32];
    public final byte[] prevHash = new byte[32];
    public final byte[] chainingKey = new byte[32];
    public final CipherState cipher = new CipherState();

    public SymmetricState(String protocolName) throws GeneralSecurityException {
        byte[] name = protocolName.getBytes(StandardCharsets.US_ASCII);
        if (name.length <= 32) {
            System.arraycopy(name, 0, hash, 0, name.length);
        } else {
            System.arraycopy(MessageDigest.getInstance("SHA-256").digest(name), 0, hash, 0, 32);
        }
        System.arraycopy(hash, 0, chainingKey, 0, 32);
    }

    public void mixHash(byte[] data, int offset, int length) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(hash);
            digest.update(data, offset, length);
            digest.digest(hash, 0, 32);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The chaining key and the cipher's key from a DH result. */
    public void mixKey(byte[] material) throws GeneralSecurityException {
        byte[] key = new byte[32];
        hkdf(chainingKey, chainingKey.length, material, material.length, chainingKey, 32, key);
        cipher.initializeKey(key);
        Arrays.fill(key, (byte) 0);
    }

    /** Encrypts with the hash as associated data, then mixes the ciphertext into the hash. */
    public byte[] encryptAndHash(byte[] plaintext) throws GeneralSecurityException {
        byte[] out = new byte[plaintext.length + (cipher.hasKey ? 16 : 0)];
        int length = cipher.encryptWithAd(hash, plaintext, 0, out, 0, plaintext.length);
        mixHash(out, 0, length);
        return out;
    }

    /** HKDF with HMAC-SHA256: two outputs from a key and input key material. */
    public void hkdf(byte[] key, int keyLength, byte[] data, int dataLength, byte[] output1,
                     int output1Length, byte[] output2) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, 0, keyLength, "HmacSHA256"));
        mac.update(data, 0, dataLength);
        byte[] temp = mac.doFinal();
        mac.init(new SecretKeySpec(temp, "HmacSHA256"));
        mac.update((byte) 1);
        byte[] first = mac.doFinal();
        mac.update(first);
        mac.update((byte) 2);
        byte[] second = mac.doFinal();
        System.arraycopy(first, 0, output1, 0, output1Length);
        System.arraycopy(second, 0, output2, 0, output2.length);
        Arrays.fill(temp, (byte) 0);
        Arrays.fill(first, (byte) 0);
        Arrays.fill(second, (byte) 0);
    }
}
