/*
 * Adapts a Bouncy Castle LMS key parameter object to the JCA PublicKey interface. The constructor
 * parses the encoded bytes of the given structure with PublicKeyFactory. equals and hashCode use
 * the raw encoding of the wrapped parameters, while getEncoded builds a key info structure through
 * a helper and encodes that.
 */
package keys;

import androidx.annotation.NonNull;

import org.bouncycastle.pqc.crypto.lms.LMSKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import util.ArrayUtils;
import app.core.asn1.EncryptedData;
import app.model.CircuitConstants;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class LmsPublicKey implements PublicKey, Key {
    public transient LMSKeyParameters key;

    public LmsPublicKey(@NonNull EncryptedData keyInfo) throws IOException {
        // The cast throws ClassCastException if the bytes hold a key that is not LMS.
        this.key = (LMSKeyParameters) PublicKeyFactory.createKey(keyInfo.getEncoded());
    }

    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof LmsPublicKey) {
            LmsPublicKey other = (LmsPublicKey) obj;

            try {
                // If either encoding fails, the keys count as unequal; hashCode returns -1 in the
                // same case.
                return Arrays.equals(key.getEncoded(), other.key.getEncoded());
            } catch (IOException e) {
                return false;
            }
        }
        return false;
    }

    public final String getAlgorithm() {
        return "LMS";
    }

    public final byte[] getEncoded() {
        try {
            return CircuitConstants.toKeyInfo(key).getEncoded();
        } catch (IOException e) { // ignore
            return null;
        }
    }

    public final String getFormat() {
        return "X.509";

    }

    public int hashCode() {
        try {
            return ArrayUtils.hashBytes(key.getEncoded());
        } catch (IOException e) {
            return -1;
        }
    }
}
