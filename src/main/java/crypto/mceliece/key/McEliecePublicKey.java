/*
 * Wraps Bouncy Castle McEliece public key parameters n, t and generator matrix G as a
 * java.security.PublicKey. equals, hashCode and toString read those three values. getEncoded
 * writes a DER SEQUENCE of an algorithm identifier followed by a BIT STRING holding the library's
 * ASN.1 public key structure, the X.509 SubjectPublicKeyInfo layout that getFormat names.
 */
package crypto.mceliece.key;

import app.core.asn1.AlgorithmWithParams;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.crypto.mceliece.McEliecePublicKeyParameters;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.PublicKey;

/**
 * This class represents a McEliece public key.
 */
public final class McEliecePublicKey implements PublicKey {


    public final McEliecePublicKeyParameters params;

    /**
     * Constructor
     *
     * @param params the McEliece public key parameters
     */
    public McEliecePublicKey(McEliecePublicKeyParameters params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof McEliecePublicKey)) {
            return false;
        }
        McEliecePublicKey otherKey = (McEliecePublicKey) obj;
        // Keys match when n, t and the generator matrix G are equal; null or any other type gives
        // false.
        return params.getN() == otherKey.params.getN()
                && params.getT() == otherKey.params.getT()
                && params.getG().equals(otherKey.params.getG());
    }

    @Override
    public int hashCode() {
        // Starts from t and mixes in n and G's hash with multiplier 37, the same values equals
        // compares.
        int hash = params.getT();
        hash = hash * 37 + params.getN();
        hash = hash * 37 + params.getG().hashCode();
        return hash;
    }

    @Override
    public String getAlgorithm() {
        String algorithm = "McEliece";
        return algorithm;
    }


    @Override
    public String getFormat() {
        return "X.509";

    }

    @Override
    public byte[] getEncoded() {
        // create mceliece public key object
        org.bouncycastle.pqc.asn1.McEliecePublicKey pubKey = new org.bouncycastle.pqc.asn1.McEliecePublicKey(this.params.getN(), this.params.getT(), this.params.getG());
        // create object identifiers
        AlgorithmWithParams mcElieceKeyOID = new AlgorithmWithParams(PQCObjectIdentifiers.mcEliece);

        // Any IOException from encoding falls through to the null return below.
        try {
            // create encoding of public key info
            DERBitString pki = new DERBitString(pubKey);

            ByteArrayOutputStream bOut = new ByteArrayOutputStream();

            // add algorithm identifier to the ASN1 encoding of the mceliece
            // public key
            ASN1EncodableVector v = new ASN1EncodableVector(2);
            v.add(mcElieceKeyOID);
            v.add(pki);
            // get the DER encoding
            DERSequence sequence = new DERSequence(v);
            bOut.write(sequence.getEncoded(ASN1Encoding.DER));
            return bOut.toByteArray();
        } catch (IOException e) {
            // return null
        }
        return null;
    }

    @Override
    public String toString() {
        String result = "McEliecePublicKey:\n";
        result += " length of the code         : " + this.params.getN() + "\n";
        result += " error correction capability: " + this.params.getT() + "\n";
        result += " generator matrix           : " + this.params.getG();
        return result;
    }
}
