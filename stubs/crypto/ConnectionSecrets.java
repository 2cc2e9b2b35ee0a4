package crypto;

import app.session.EncryptionLevel;
import tech.kwik.core.impl.VersionHolder;
import tech.kwik.core.crypto.Aead;
import tech.kwik.core.crypto.MissingKeysException;
import tech.kwik.core.impl.Role;
import tech.kwik.core.log.NullLogger;

/**
 * Stands in for the QUIC library fork's key schedule; it is kwik's crypto.ConnectionSecrets. The role
 * is the fork's unboxed enum: 1 client, else server. getKeys gives the keys that open the peer's packets.
 */
public class ConnectionSecrets extends tech.kwik.core.crypto.ConnectionSecrets {
    public ConnectionSecrets(VersionHolder version, int role) {
        super(version, role == 1 ? Role.Client : Role.Server, null, new NullLogger());
    }

    public Aead getKeys(EncryptionLevel level) {
        try {
            return getPeerAead(level.toKwik());
        } catch (MissingKeysException e) {
            throw new IllegalStateException(e);
        }
    }
}
