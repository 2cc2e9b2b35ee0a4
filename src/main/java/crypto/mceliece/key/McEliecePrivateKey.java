/*
 * Wraps Bouncy Castle parameters of a McEliece private key without the CCA2 variant as a
 * java.security.PrivateKey. equals and hashCode cover the same seven parameter values. getEncoded
 * packs n, k, field, Goppa polynomial, P1, P2 and SInv into the library's ASN.1 private key
 * structure inside a DER PKCS#8 PrivateKeyInfo under the plain McEliece object identifier.
 */
package crypto.mceliece.key;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.crypto.mceliece.McEliecePrivateKeyParameters;

import java.io.IOException;
import java.security.PrivateKey;

/**
 * This class represents a non-CCA2-secure McEliece private key.
 */
public final class McEliecePrivateKey implements PrivateKey {


    /**
     * Shared by comparison, hashing and encoding; it is fixed at construction.
     */
    public final McEliecePrivateKeyParameters params;

    /**
     * Constructor
     *
     * @param params the McEliece private key parameters
     */
    public McEliecePrivateKey(McEliecePrivateKeyParameters params) {
        this.params = params;

    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof McEliecePrivateKey)) {
            return false;
        }
        McEliecePrivateKey otherKey = (McEliecePrivateKey) obj;
        // Equal only to another McEliecePrivateKey whose n, k, field, Goppa polynomial, SInv, P1
        // and P2 all match; instanceof already turns null into false.
        return params.getN() == otherKey.params.getN()
                && params.getK() == otherKey.params.getK()
                && params.getField().equals(otherKey.params.getField())
                && params.getGoppaPoly().equals(otherKey.params.getGoppaPoly())
                && params.getSInv().equals(otherKey.params.getSInv())
                && params.getP1().equals(otherKey.params.getP1())
                && params.getP2().equals(otherKey.params.getP2());
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined as hash*37 plus the next value, which keeps
        // hashing consistent with equality.
        int hash = params.getK();
        hash = hash * 37 + params.getN();
        hash = hash * 37 + params.getField().hashCode();
        hash = hash * 37 + params.getGoppaPoly().hashCode();
        hash = hash * 37 + params.getP1().hashCode();
        hash = hash * 37 + params.getP2().hashCode();
        hash = hash * 37 + params.getSInv().hashCode();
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
        org.bouncycastle.pqc.asn1.McEliecePrivateKey privateKeyStruct = new org.bouncycastle.pqc.asn1.McEliecePrivateKey(
                this.params.getN(), this.params.getK(),
                this.params.getField(), this.params.getGoppaPoly(),
                this.params.getP1(), this.params.getP2(),
                this.params.getSInv()
        );
        byte[] encoded = null;
        // The PrivateKeyInfo gets no attributes and no public key, the two null arguments; on
        // IOException the method returns null.
        try {
            // create object identifier
            AlgorithmIdentifier mcElieceOID = new AlgorithmIdentifier(PQCObjectIdentifiers.mcEliece);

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
