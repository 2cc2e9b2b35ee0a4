package crypto.mceliece.key;

import app.core.asn1.AlgorithmWithParams;
import app.model.CircuitConstants;
import keyasn1.CcaPrivateKeyAsn1;
import keyasn1.OidConstants;
import keyparams.McElieceCcaPrivateParams;
import pkcs.PrivateKeyInfo;

import java.io.IOException;
import java.security.PrivateKey;

/**
 * This class represents a private McEliece private key.
 */
public final class McElieceCcaPrivateKey implements PrivateKey {


    /**
     * Holds n, t, fieldPoly, g, p, s and oid. Equality and hashing read these fields directly, so
     * two keys built from equal parameter values compare equal.
     */
    public final McElieceCcaPrivateParams params;

    /**
     * Constructor
     *
     * @param params the McEliece private key parameters
     */
    public McElieceCcaPrivateKey(McElieceCcaPrivateParams params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object obj) {
        // Rejects null and every other class, including the non-CCA McEliecePrivateKey, even when
        // both carry the same matrices.
        if (obj == null || !(obj instanceof McElieceCcaPrivateKey)) {
            return false;
        }
        McElieceCcaPrivateKey otherKey = (McElieceCcaPrivateKey) obj;
        return params.n == otherKey.params.n
                && params.t == otherKey.params.t
                && params.fieldPoly.equals(otherKey.params.fieldPoly)
                && params.g.equals(otherKey.params.g)
                && params.p.equals(otherKey.params.p)
                && params.s.equals(otherKey.params.s);
    }


    @Override
    public int hashCode() {
        // Folds in t, n, the row count of fieldPoly, then the hashes of g, p and s, each step
        // multiplying by 37. Int overflow wraps silently.
        int hash = params.t;
        hash = hash * 37 + params.n;
        hash = hash * 37 + params.fieldPoly.rows;
        hash = hash * 37 + params.g.hashCode();
        hash = hash * 37 + params.p.hashCode();
        hash = hash * 37 + params.s.hashCode();
        return hash;
    }

    @Override
    public String getAlgorithm() {
        return "McEliece-CCA2";
    }


    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        // Stays null when any encoding step throws IOException, so callers get null instead of an
        // exception.
        byte[] encoded = null;

        // The oid field is cast to String before parsing. Any other type throws
        // ClassCastException, which this catch does not handle.
        try {
            // create object identifier
            AlgorithmWithParams mcElieceOID = new AlgorithmWithParams(OidConstants.MCELIECE_CCA2);

            // create private key structure
            CcaPrivateKeyAsn1 privateKeyStruct = new CcaPrivateKeyAsn1(
                    this.params.n,
                    this.params.t,
                    this.params.fieldPoly,
                    this.params.g,
                    this.params.p,
                    CircuitConstants.parseOid((String) this.params.oid));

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
