package crypto.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.subtle.Ed25519Sign;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import multiformats.PeerId;
import keys.KeyType;
import publickeys.Ed25519Key;

public class KeyEncodingTest {

    // libp2p's Ed25519 test key (peer-ids spec): the private seed and the marshalled public key
    static final byte[] SEED = Hex.decode("7e0830617c4a7de83925dfb2694556b12936c477a0e1feb2e148ec9da60fee7d");
    static final byte[] MARSHALLED = Hex.decode("080112201ed1e8fae2c4a144b8be8fd4b47bf3d3b34b871c3cacf6010f0e42d474fce27e");

    @Test
    public void ourEd25519KeyMarshalsAndGivesAnIdentityPeerId() throws Exception {
        byte[] publicKey = Ed25519Sign.KeyPair.newKeyPairFromSeed(SEED).getPublicKey();
        assertArrayEquals(MARSHALLED, KeyEncoding.ed25519PublicKey(publicKey).toByteArray());

        // 36 bytes fit: the peer id is the identity multihash of the marshalled key
        PeerId peerId = KeyEncoding.peerIdFor(new Ed25519Key(publicKey));
        assertArrayEquals(Arrays.concatenate(new byte[]{0x00, 36}, MARSHALLED), peerId.bytes);
        assertTrue(peerId.toString(), peerId.toString().startsWith("12D3KooW"));
        assertEquals(peerId, KeyEncoding.peerIdFor(KeyEncoding.parsePublicKey(MARSHALLED)));
    }

    @Test
    public void signatureVerifiesThroughTheParsedKeyAndAChangedMessageIsRefused() throws Exception {
        byte[] message = "noise-libp2p-static-key:0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] signature = KeyEncoding.signEd25519(SEED, message);
        assertArrayEquals(new Ed25519Sign(SEED).sign(message), signature);

        KeyEncoding remote = KeyEncoding.parsePublicKey(MARSHALLED);
        assertEquals(KeyType.Ed25519, remote.payload);
        remote.verifySignature(message, signature);
        message[message.length - 1] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> remote.verifySignature(message, signature));
        assertThrows(IllegalArgumentException.class, () -> KeyEncoding.signEd25519(new byte[31], message));
    }

    @Test
    public void rsaAndEcdsaKeysAreReadFromX509AndTheirLongEncodingsHashedIntoThePeerId() throws Exception {
        for (KeyType type : new KeyType[]{KeyType.RSA, KeyType.ECDSA}) {
            boolean rsa = type == KeyType.RSA;
            KeyPairGenerator generator = KeyPairGenerator.getInstance(rsa ? "RSA" : "EC");
            generator.initialize(rsa ? 1024 : 256);
            KeyPair pair = generator.generateKeyPair();
            byte[] x509 = pair.getPublic().getEncoded();
            byte[] marshalled = Arrays.concatenate(new byte[]{0x08, (byte) type.number, 0x12},
                    x509.length < 128 ? new byte[]{(byte) x509.length} : new byte[]{(byte) (x509.length | 0x80), 0x01}, x509);
            KeyEncoding remote = KeyEncoding.parsePublicKey(marshalled);
            assertEquals(type, remote.payload);
            assertArrayEquals(x509, remote.toBytes());

            Signature signer = Signature.getInstance(rsa ? "SHA256withRSA" : "SHA256withECDSA");
            signer.initSign(pair.getPrivate());
            signer.update(new byte[]{1, 2, 3});
            byte[] signature = signer.sign();
            remote.verifySignature(new byte[]{1, 2, 3}, signature);
            assertThrows(GeneralSecurityException.class, () -> remote.verifySignature(new byte[]{1, 2, 4}, signature));

            byte[] digest = MessageDigest.getInstance("SHA-256").digest(marshalled);
            assertArrayEquals(Arrays.concatenate(new byte[]{0x12, 32}, digest), KeyEncoding.peerIdFor(remote).bytes);
            assertTrue(KeyEncoding.peerIdFor(remote).toString().startsWith("Qm"));
        }
    }

    @Test
    public void unknownOrMissingKeyTypeIsRefused() {
        byte[] unknownType = MARSHALLED.clone();
        unknownType[1] = 4;
        assertThrows(InvalidProtocolBufferException.class, () -> KeyEncoding.parsePublicKey(unknownType));
        byte[] noType = java.util.Arrays.copyOfRange(MARSHALLED, 2, MARSHALLED.length);
        assertThrows(InvalidProtocolBufferException.class, () -> KeyEncoding.parsePublicKey(noType));
    }
}
