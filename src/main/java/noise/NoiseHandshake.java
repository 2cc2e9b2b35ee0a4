/*
 * Runs one side of a Noise handshake, one incoming frame per call, on a shared HandshakeState
 * whose action, pattern index, hash and chaining key carry over between calls. In the reading
 * state it walks the token pattern, takes in the peer's ephemeral and static keys, mixes in
 * Diffie-Hellman results and decrypts the trailing payload. It then checks that payload's identity
 * signature, required stream muxer and peer id. When it is this side's turn to write, and no
 * payload has been written yet, it sends a signed payload of its own. Once the pattern is used up
 * it splits the chaining key into a pair of cipher states.
 */
package noise;

import com.google.protobuf.ByteString;

import crypto.dh.KeyMaterial;
import crypto.keys.KeyEncoding;

import auth.AuthPath;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.ShortBufferException;

import multiformats.PeerId;

import identity.IdentityKeys;

import payload.pb.Payload$NoiseExtensions;
import payload.pb.Payload$NoiseHandshakePayload;

import app.model.HandshakeResult;

import noise.protocol.Noise;
import noise.protocol.CipherState;
import noise.protocol.HandshakeState;
import noise.protocol.SymmetricState;

import noise.crypto.Poly1305;

import app.model.CipherPair;

public final class NoiseHandshake {
    // handshake actions
    private static final int WRITE_MESSAGE = 1;
    private static final int READ_MESSAGE = 2;
    /**
     * Set when any step of reading a message throws; no branch of processHandshake acts on this
     * state, so a failed handshake returns no message and no keys.
     */
    private static final int FAILED = 3;
    private static final int SPLIT = 4;
    private static final int COMPLETE = 5;

    public final PeerId remotePeerId;
    public final HandshakeState handshakeState;
    public final KeyMaterial staticKeys;
    public final IdentityKeys identityKeys;
    /**
     * Flipped on the first outgoing payload, so this instance writes at most one handshake
     * message, however many times it reaches the writing state.
     */
    public final AtomicBoolean handshakeStarted = new AtomicBoolean(false);

    public NoiseHandshake(PeerId remotePeerId, KeyMaterial staticKeys, HandshakeState handshakeState,
                          IdentityKeys identityKeys) {
        this.remotePeerId = remotePeerId;
        this.handshakeState = handshakeState;
        this.staticKeys = staticKeys;
        this.identityKeys = identityKeys;
    }


    /**
     * The result holds cipher keys only on the call that finishes the pattern, and a message only
     * on the call that writes. Both are null otherwise, for example on any call after COMPLETE.
     */
    public HandshakeResult processHandshake(byte[] frameData) throws Exception {
        HandshakeState state = handshakeState;
        int action = state.action;
        boolean initiator = state.isInitiator;
        SymmetricState symmetric = state.symmetric;

        // Frames that arrive when the state is not waiting to read are not parsed; control goes
        // straight to the write and split checks.
        if (action == READ_MESSAGE) {
            // The plaintext can never be longer than the frame, so a buffer of frame length is
            // enough; it is trimmed after decryption.
            byte[] plaintextBuffer = new byte[frameData.length];
            int end = frameData.length;
            if (action != READ_MESSAGE) {
                throw new IllegalStateException("Handshake state does not allow reading messages");
            }
            if (frameData.length < 0) {
                throw new ShortBufferException();
            }
            if (end > frameData.length) {
                throw new ShortBufferException();
            }
            int offset = 0;
            KeyMaterial remoteStatic;
            int decrypted;
            try {
                while (true) {
                    // The index is written back into the state before each token is handled, so
                    // the next call resumes at the token after the last one consumed.
                    int index = state.patternIndex;
                    short[] pattern = state.pattern;
                    remoteStatic = state.remotePublicKey;
                    // Running out of tokens means every message of the pattern has been handled,
                    // so the split step below runs in this same call.
                    if (index >= pattern.length) {
                        state.action = SPLIT;
                        break;
                    }
                    state.patternIndex = index + 1;
                    short token = pattern[index];
                    if (token == 255) {
                        // direction flips: the next message is ours to write
                        state.action = WRITE_MESSAGE;
                        break;
                    }
                    // The bytes of the frame not yet consumed by earlier tokens in this message.
                    int space = end - offset;
                    KeyMaterial localKeyPair = state.localKeyPair;
                    KeyMaterial localEphemeral = state.localEphemeral;
                    KeyMaterial remoteEphemeral = state.remoteEphemeral;
                    switch (token) {
                        case 1: {
                            // remote static key, encrypted once the cipher has a key
                            if (remoteStatic == null) {
                                throw new IllegalStateException("Pattern definition error");
                            }
                            // A 32-byte key, plus a 16-byte tag once a key has been mixed in: 32
                            // bytes in clear before any Diffie-Hellman step, 48 bytes encrypted
                            // after one.
                            int len = (symmetric.cipher.hasKey ? 16 : 0) + 32;
                            if (space < len) {
                                throw new ShortBufferException();
                            }
                            byte[] key = new byte[32];
                            try {
                                byte[] hash = symmetric.hash;
                                // The hash is saved before the ciphertext is absorbed, because
                                // decryption must use the hash as it stood before, as associated
                                // data.
                                System.arraycopy(hash, 0, symmetric.prevHash, 0, hash.length);
                                symmetric.mixHash(frameData, offset, len);
                                if (symmetric.cipher.decryptWithAd(symmetric.prevHash, frameData, offset, key, len) != 32) {
                                    throw new ShortBufferException();
                                }
                                System.arraycopy(key, 0, (byte[]) remoteStatic.publicKey, 0, 32);
                                // Only the public half of the remote key is known; the private
                                // half is zeroed and the mode marks the key as public-only.
                                Arrays.fill((byte[]) remoteStatic.privateKey, (byte) 0);
                                remoteStatic.mode = 1;
                            } finally {
                                Arrays.fill(key, (byte) 0);
                            }
                            offset += len;
                            break;
                        }
                        case 2: {
                            // remote ephemeral key in clear
                            if (remoteEphemeral == null) {
                                throw new IllegalStateException("Pattern definition error");
                            }
                            if (space < 32) {
                                throw new ShortBufferException();
                            }
                            // The ephemeral key is sent unencrypted, but it still enters the
                            // transcript hash so that later decryptions depend on it.
                            symmetric.mixHash(frameData, offset, 32);
                            System.arraycopy(frameData, offset, (byte[]) remoteEphemeral.publicKey, 0, 32);
                            Arrays.fill((byte[]) remoteEphemeral.privateKey, (byte) 0);
                            remoteEphemeral.mode = 1;
                            boolean nullKey;
                            // A key of all zero bytes is rejected. The OR of its 32 bytes is zero
                            // only when every byte is zero.
                            if ((remoteEphemeral.mode & 1) != 0) {
                                int bits = 0;
                                for (int n = 0; n < 32; n++) {
                                    bits |= ((byte[]) remoteEphemeral.publicKey)[n];
                                }
                                nullKey = bits == 0;
                            } else {
                                nullKey = false;
                            }
                            if (nullKey) {
                                throw new BadPaddingException("Null remote public key");
                            }
                            offset += 32;
                            break;
                        }
                        case 3:
                            // Both ephemerals. The two cases below pick opposite key pairs for
                            // initiator and responder, so both sides compute the same shared
                            // secret.
                            state.mixDH(localEphemeral, remoteEphemeral);
                            break;
                        case 4:
                            if (initiator) {
                                state.mixDH(localEphemeral, remoteStatic);
                            } else {
                                state.mixDH(localKeyPair, remoteEphemeral);
                            }
                            break;
                        case 5:
                            if (initiator) {
                                state.mixDH(localKeyPair, remoteEphemeral);
                            } else {
                                state.mixDH(localEphemeral, remoteStatic);
                            }
                            break;
                        case 6:
                            state.mixDH(localKeyPair, remoteStatic);
                            break;
                        default:
                            throw new IllegalStateException("Unknown handshake token " + Integer.toString(token));
                    }
                }
                // Whatever follows the last key token is the encrypted payload. It is decrypted
                // with the hash as it stood before the payload was absorbed, the same order as for
                // the static key above.
                int remaining = end - offset;
                byte[] hash = symmetric.hash;
                System.arraycopy(hash, 0, symmetric.prevHash, 0, hash.length);
                symmetric.mixHash(frameData, offset, remaining);
                decrypted = symmetric.cipher.decryptWithAd(symmetric.prevHash, frameData, offset, plaintextBuffer, remaining);
            } catch (Throwable e) {
                Arrays.fill(plaintextBuffer, 0, plaintextBuffer.length, (byte) 0);
                state.action = FAILED;
                throw e;
            }
            // With a key set, a 100-byte payload section decrypts to 84 bytes, since the 16-byte
            // tag is dropped, and the copy keeps only those bytes.
            byte[] plaintext = Arrays.copyOf(plaintextBuffer, decrypted);

            AuthPath authPath;
            // The payload is parsed and authenticated only when the remote static key has been
            // filled in.
            if ((remoteStatic.mode & 1) != 0) {
                Payload$NoiseHandshakePayload remotePayload = Payload$NoiseHandshakePayload.parseFrom(plaintext);
                KeyEncoding remoteIdentity = KeyEncoding.parsePublicKey(remotePayload.getIdentityKey().toByteArray());
                byte[] signature = remotePayload.getIdentitySig().toByteArray();
                byte[] prefix = "noise-libp2p-static-key:".getBytes();
                // The signed data is the fixed prefix followed by the 32-byte remote static key,
                // so the identity key vouches for that exact Noise key.
                byte[] signed = new byte[prefix.length + 32];
                System.arraycopy(prefix, 0, signed, 0, prefix.length);
                System.arraycopy((byte[]) remoteStatic.publicKey, 0, signed, prefix.length, 32);
                remoteIdentity.verifySignature(signed, signature);
                // A missing extensions block, an empty stream-muxer list, or a list without this
                // exact muxer string each abort the handshake with an exception.
                if (!remotePayload.hasExtensions()) {
                    throw new Exception("Mplex protocol extension not supported, abort");
                }
                Payload$NoiseExtensions extensions = remotePayload.getExtensions();
                Objects.requireNonNull(extensions);
                List<String> streamMuxersList = extensions.getStreamMuxersList();
                if (streamMuxersList.isEmpty()) {
                    throw new Exception("Mplex protocol extension not supported, abort");
                }
                if (!streamMuxersList.contains("/mplex/6.7.0")) {
                    throw new Exception("Mplex protocol not supported, abort");
                }
                authPath = new AuthPath(29, KeyEncoding.peerIdFor(remoteIdentity));
            } else {
                authPath = null;
            }

            // The peer id derived from the remote identity key must equal the one this handshake
            // was created for, which rejects a valid key from the wrong peer.
            if (authPath != null) {
                PeerId peerId = (PeerId) authPath.value;
                if (!Objects.equals(remotePeerId, peerId)) {
                    throw new Exception("InvalidRemotePubKey");
                }
            }
        }

        byte[] out;
        // getAndSet tests and sets the flag in one step, so only the first call that finds the
        // writing state builds a payload.
        if (state.action == WRITE_MESSAGE && !handshakeStarted.getAndSet(true)) {
            byte[] identityKey = KeyEncoding.ed25519PublicKey(identityKeys.publicKey).toByteArray();
            byte[] prefix = "noise-libp2p-static-key:".getBytes();
            // This mirrors the check on the remote payload: the local identity key signs the
            // prefix followed by this side's own 32-byte static public key.
            byte[] signed = new byte[prefix.length + 32];
            System.arraycopy(prefix, 0, signed, 0, prefix.length);
            System.arraycopy((byte[]) staticKeys.publicKey, 0, signed, prefix.length, 32);
            byte[] signature = KeyEncoding.signEd25519(identityKeys.privateKey, signed);
            NoiseExtensionsBuilder extensionsBuilder = Payload$NoiseExtensions.newBuilder();
            extensionsBuilder.addStreamMuxer();
            Payload$NoiseExtensions extensions = (Payload$NoiseExtensions) extensionsBuilder.build();
            NoiseHandshakePayloadBuilder payloadBuilder = Payload$NoiseHandshakePayload.newBuilder();
            ByteString identityKeyBytes = ByteString.copyFrom(identityKey);
            payloadBuilder.setIdentityKey(identityKeyBytes);
            ByteString signatureBytes = ByteString.copyFrom(signature, 0, signature.length);
            payloadBuilder.setIdentitySig(signatureBytes);
            payloadBuilder.setExtensions(extensions);
            // The serialized payload is handed to the generic Noise writer together with the
            // state, which produces the outgoing handshake bytes.
            out = Noise.writeMessage(state,
                    ((Payload$NoiseHandshakePayload) payloadBuilder.build()).toByteArray());
        } else {
            out = null;
        }

        // The action is read again because the read and write steps above may have moved it on
        // since the start of the call.
        int currentAction = state.action;
        CipherPair result;
        if (currentAction == SPLIT) {
            if (currentAction != SPLIT) {
                throw new IllegalStateException("Handshake has not finished");
            }
            byte[] empty = new byte[0];
            byte[] firstKey = new byte[32];
            byte[] secondKey = new byte[32];
            try {
                byte[] chainingKey = symmetric.chainingKey;
                // HKDF over the chaining key with empty input yields two 32-byte keys, one for
                // each direction of traffic.
                symmetric.hkdf(chainingKey, chainingKey.length, empty, 0, firstKey, 32, secondKey);
                CipherState first = null;
                CipherState second = null;
                try {
                    CipherState cipher = new CipherState();
                    cipher.initializeKey(firstKey);
                    first = cipher;
                    cipher = new CipherState();
                    cipher.initializeKey(secondKey);
                    second = cipher;
                    result = new CipherPair(first, second);
                } catch (Throwable e) {
                    if (first != null) {
                        wipe(first);
                    }
                    if (second != null) {
                        wipe(second);
                    }
                    throw e;
                }
            } finally {
                // The temporary key arrays are zeroed on both success and failure, after the
                // cipher states have been built from them.
                Arrays.fill(firstKey, (byte) 0);
                Arrays.fill(secondKey, (byte) 0);
            }
            // the responder sends with the second cipher and receives with the first
            if (!initiator) {
                Object first = result.first;
                result.first = result.second;
                result.second = first;
            }
            // After COMPLETE, no branch above matches any more, so a later call reads nothing,
            // writes nothing and returns no keys.
            state.action = COMPLETE;
        } else {
            result = null;
        }

        return new HandshakeResult(result, out);

    }

    /**
     * Zeroes every internal buffer of a cipher state and of its Poly1305 authenticator. It is used
     * only on the failure path of the split above.
     */
    private static void wipe(CipherState cipher) {
        Poly1305 poly = cipher.poly;
        Arrays.fill(poly.buffer, (byte) 0);
        Arrays.fill(poly.keyBuffer, (byte) 0);
        Arrays.fill(poly.accumulator, 0);
        Arrays.fill(poly.rKey, 0);
        Arrays.fill(poly.scratch, 0);
        Arrays.fill(poly.products, 0L);
        Arrays.fill(cipher.inputWords, 0);
        Arrays.fill(cipher.outputWords, 0);
        Arrays.fill(cipher.keyBytes, (byte) 0);
    }

}
