/*
 * Wraps Bouncy Castle McEliece CCA2 private key parameters as a java.security.PrivateKey, so the
 * key can be compared, hashed and exported. equals and hashCode both read the same parameter
 * values. getEncoded turns the parameters into a DER PKCS#8 PrivateKeyInfo tagged with the CCA2
 * McEliece object identifier.
 */
package crypto.mceliece.key;

import app.model.CircuitConstants;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.McElieceCCA2PrivateKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2PrivateKeyParameters;

import java.io.IOException;
import java.security.PrivateKey;

/**
 * This class represents a private McEliece private key.
 */
public final class McElieceCcaPrivateKey implements PrivateKey {


    /**
     * Every method reads these parameters and none replaces them, so equality, hashing and
     * encoding all follow what was passed to the constructor.
     */
    public final McElieceCCA2PrivateKeyParameters params;

    /**
     * Constructor
     *
     * @param params the McEliece private key parameters
     */
    public McElieceCcaPrivateKey(McElieceCCA2PrivateKeyParameters params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof McElieceCcaPrivateKey)) {
            return false;
        }
        McElieceCcaPrivateKey otherKey = (McElieceCcaPrivateKey) obj;
        // Two keys are equal when n, k, the field, the Goppa polynomial, P and H all match; null
        // or any other class gives false.
        return params.getN() == otherKey.params.getN()
                && params.getK() == otherKey.params.getK()
                && params.getField().equals(otherKey.params.getField())
                && params.getGoppaPoly().equals(otherKey.params.getGoppaPoly())
                && params.getP().equals(otherKey.params.getP())
                && params.getH().equals(otherKey.params.getH());
    }


    @Override
    public int hashCode() {
        // Folds k, n and the hashes of field, Goppa polynomial, P and H as hash*37 plus the next
        // value, the same values equals compares, so equal keys hash alike; int overflow simply
        // wraps.
        int hash = params.getK();
        hash = hash * 37 + params.getN();
        hash = hash * 37 + params.getField().hashCode();
        hash = hash * 37 + params.getGoppaPoly().hashCode();
        hash = hash * 37 + params.getP().hashCode();
        hash = hash * 37 + params.getH().hashCode();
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
        // Stays null when encoding throws IOException, so callers get null rather than an
        // exception.
        byte[] encoded = null;

        try {
            // create object identifier
            AlgorithmIdentifier mcElieceOID = new AlgorithmIdentifier(PQCObjectIdentifiers.mcElieceCca2);

            // create private key structure
            McElieceCCA2PrivateKey privateKeyStruct = new McElieceCCA2PrivateKey(
                    this.params.getN(),
                    this.params.getK(),
                    this.params.getField(),
                    this.params.getGoppaPoly(),
                    this.params.getP(),
                    CircuitConstants.parseOid((String) this.params.getDigest()));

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
