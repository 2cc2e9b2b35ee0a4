package crypto.mceliece.key;

import app.core.asn1.AlgorithmWithParams;
import keyasn1.OidConstants;
import keyasn1.PrivateKeyAsn1;
import keyparams.McEliecePrivateParams;
import pkcs.PrivateKeyInfo;

import java.io.IOException;
import java.security.PrivateKey;

/**
 * This class represents a non-CCA2-secure McEliece private key.
 */
public final class McEliecePrivateKey implements PrivateKey {


    /**
     * Holds n, t, fieldPoly, g, q, p and s. equals, hashCode and getEncoded all read these fields.
     */
    public final McEliecePrivateParams params;

    /**
     * Constructor
     *
     * @param params the McEliece private key parameters
     */
    public McEliecePrivateKey(McEliecePrivateParams params) {
        this.params = params;

    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is also false for null, so null needs no separate check.
        if (!(obj instanceof McEliecePrivateKey)) {
            return false;
        }
        McEliecePrivateKey otherKey = (McEliecePrivateKey) obj;
        return params.n == otherKey.params.n
                && params.t == otherKey.params.t
                && params.fieldPoly.equals(otherKey.params.fieldPoly)
                && params.g.equals(otherKey.params.g)
                && params.s.equals(otherKey.params.s)
                && params.q.equals(otherKey.params.q)
                && params.p.equals(otherKey.params.p);
    }

    @Override
    public int hashCode() {
        // Combines t, n, the row count of fieldPoly, then g, q, p and s with multiplier 37.
        // Overflow wraps, as int arithmetic does.
        int hash = params.t;
        hash = hash * 37 + params.n;
        hash = hash * 37 + params.fieldPoly.rows;
        hash = hash * 37 + params.g.hashCode();
        hash = hash * 37 + params.q.hashCode();
        hash = hash * 37 + params.p.hashCode();
        hash = hash * 37 + params.s.hashCode();
        return hash;
    }

    @Override
    public String getAlgorithm() {
        return "McEliece";
    }


    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        // create private key structure
        PrivateKeyAsn1 privateKeyStruct = new PrivateKeyAsn1(
                this.params.n, this.params.t,
                this.params.fieldPoly, this.params.g,
                this.params.q, this.params.p,
                this.params.s
        );
        // The key structure is built before the try. Only failures while wrapping or encoding it
        // turn into a null result.
        byte[] encoded = null;
        try {
            // create object identifier
            AlgorithmWithParams mcElieceOID = new AlgorithmWithParams(OidConstants.MCELIECE);

            // create encoding of private key info
            PrivateKeyInfo pki = new PrivateKeyInfo(mcElieceOID, privateKeyStruct, null, null);

            // get the DER encoding
            encoded = pki.getEncoded();
        } catch (IOException e) {
            // return null
        }

        return encoded;
    }


}
