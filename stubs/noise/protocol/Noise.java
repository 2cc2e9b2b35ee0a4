package noise.protocol;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;

import multiformats.PeerId;

import identity.IdentityKeys;

import noise.NoiseHandshake;

/**
 * Stands in for the noise helpers of the app's inlined noise-java: making a handshake, writing our
 * next handshake message (noise-java's HandshakeState.writeMessage) and the 2-byte length framing.
 */
public final class Noise {
    private Noise() {
    }

    /** role 1 initiator, 2 responder; keys holds the static Noise keys and the identity that signs. */
    public static NoiseHandshake createHandshake(PeerId remote, IdentityKeys keys, int role)
            throws java.security.InvalidKeyException {
        try {
            return new NoiseHandshake(remote, keys.staticKeys, new HandshakeState(role, keys.staticKeys), keys);
        } catch (java.security.InvalidKeyException exception) {
            throw exception;
        } catch (GeneralSecurityException exception) {
            throw new java.security.InvalidKeyException(exception);
        }
    }

    /** Runs our tokens up to the turn of direction and appends the encrypted payload. */
    public static byte[] writeMessage(HandshakeState state, byte[] payload) throws java.security.InvalidKeyException {
        // Unlike noise-java's writeMessage, which fills a buffer the caller passes at an offset
        // and returns the length written, this returns a new array, and any
        // GeneralSecurityException other than InvalidKeyException, a ShortBufferException
        // included, reaches the caller wrapped in an InvalidKeyException.
        try {
            return writeTokens(state, payload);
        } catch (java.security.InvalidKeyException exception) {
            throw exception;
        } catch (GeneralSecurityException exception) {
            throw new java.security.InvalidKeyException(exception);
        }
    }

    private static byte[] writeTokens(HandshakeState state, byte[] payload) throws GeneralSecurityException {
        if (state.action != 1) {
            throw new IllegalStateException("Handshake state does not allow writing messages");
        }
        SymmetricState symmetric = state.symmetric;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean initiator = state.isInitiator;
        while (true) {
            if (state.patternIndex >= state.pattern.length) {
                state.action = 4;
                break;
            }
            short token = state.pattern[state.patternIndex++];
            if (token == 255) {
                state.action = 2;
                break;
            }
            switch (token) {
                case 1 -> write(out, symmetric.encryptAndHash(state.localKeyPair.publicKey));
                case 2 -> {
                    state.localEphemeral.generateKeyPair();
                    write(out, state.localEphemeral.publicKey);
                    symmetric.mixHash(state.localEphemeral.publicKey, 0, 32);
                }
                case 3 -> state.mixDH(state.localEphemeral, state.remoteEphemeral);
                case 4 -> state.mixDH(initiator ? state.localEphemeral : state.localKeyPair,
                        initiator ? state.remotePublicKey : state.remoteEphemeral);
                case 5 -> state.mixDH(initiator ? state.localKeyPair : state.localEphemeral,
                        initiator ? state.remoteEphemeral : state.remotePublicKey);
                case 6 -> state.mixDH(state.localKeyPair, state.remotePublicKey);
                default -> throw new IllegalStateException("Unknown handshake token " + token);
            }
        }
        write(out, symmetric.encryptAndHash(payload));
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, byte[] data) {
        out.write(data, 0, data.length);
    }

    /** A Noise frame: 2-byte big-endian length, then the bytes. */
    public static byte[] toFrame(byte[] data) {
        byte[] frame = new byte[data.length + 2];
        frame[0] = (byte) (data.length >> 8);
        frame[1] = (byte) data.length;
        System.arraycopy(data, 0, frame, 2, data.length);
        return frame;
    }

    public static byte[] encodeData(byte[] data) {
        return toFrame(data);
    }
}
