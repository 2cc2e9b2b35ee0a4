package noise.protocol;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import crypto.dh.KeyMaterial;

/**
 * Stands in for noise-java's HandshakeState, whose fields are private in the served jar, for
 * Noise_XX_25519_ChaChaPoly_SHA256 with an empty prologue. pattern keeps noise-java's layout: its
 * flags first, then the tokens (1 s, 2 e, 3 ee, 4 es, 5 se, 6 ss, 255 turn of direction).
 * action: 1 write, 2 read, 3 failed, 4 split, 5 complete.
 */
public final class HandshakeState {
    public static final int INITIATOR = 1;
    public static final int RESPONDER = 2;
    public static final String PROTOCOL = "Noise_XX_25519_ChaChaPoly_SHA256";
    static final short[] XX = {0x0F, 2, 255, 2, 3, 1, 4, 255, 1, 5};

    public final boolean isInitiator;
    public final SymmetricState symmetric;
    public final KeyMaterial localKeyPair;
    public final KeyMaterial localEphemeral = new KeyMaterial();
    public final KeyMaterial remotePublicKey = new KeyMaterial();
    public final KeyMaterial remoteEphemeral = new KeyMaterial();
    public final short[] pattern = XX;
    public int patternIndex = 1;
    public int action;

    public HandshakeState(int role, KeyMaterial localKeyPair) throws GeneralSecurityException {
        this.isInitiator = role == INITIATOR;
        this.localKeyPair = localKeyPair;
        this.symmetric = new SymmetricState(PROTOCOL);
        symmetric.mixHash(new byte[0], 0, 0);
        action = isInitiator ? 1 : 2;
    }

    public void mixDH(KeyMaterial local, KeyMaterial remote) throws GeneralSecurityException {
        byte[] shared = local.calculate(remote);
        try {
            symmetric.mixKey(shared);
        } finally {
            Arrays.fill(shared, (byte) 0);
        }
    }
}
