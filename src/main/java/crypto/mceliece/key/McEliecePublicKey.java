package crypto.mceliece.key;

import app.core.asn1.AlgorithmWithParams;
import keyasn1.OidConstants;
import keyasn1.PublicKeyAsn1;
import keyparams.McEliecePublicParams;
import der.AsnEncodableVector;
import der.CborWriter;
import der.DerSequence;
import der.PublicKeyInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.PublicKey;

/**
 * This class represents a McEliece public key.
 */
public final class McEliecePublicKey implements PublicKey {


    /**
     * Holds n, t and g. Only these three take part in equality, hashing and encoding.
     */
    public final McEliecePublicParams params;

    /**
     * Constructor
     *
     * @param params the McEliece public key parameters
     */
    public McEliecePublicKey(McEliecePublicParams params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof McEliecePublicKey)) {
            return false;
        }
        McEliecePublicKey otherKey = (McEliecePublicKey) obj;
        // Compares just n, t and g; hashCode uses the same three fields, so equal keys hash alike.
        return params.n == otherKey.params.n
                && params.t == otherKey.params.t
                && params.g.equals(otherKey.params.g);
    }

    @Override
    public int hashCode() {
        int hash = params.t;
        hash = hash * 37 + params.n;
        hash = hash * 37 + params.g.hashCode();
        return hash;
    }

    @Override
    public String getAlgorithm() {
        String algorithm = "McEliece";
        return algorithm;
    }


    @Override
    public String getFormat() {
        // Reports X.509 while the private keys of this package report PKCS#8.
        return "X.509";

    }

    /**
     * Writes a two-element sequence: the McEliece algorithm identifier first, then the
     * PublicKeyInfo wrapping n, t and g. Returns null if writing throws IOException.
     */
    @Override
    public byte[] getEncoded() {
        // create mceliece public key object
        PublicKeyAsn1 pubKey = new PublicKeyAsn1(this.params.n, this.params.t, this.params.g);
        // create object identifiers
        AlgorithmWithParams mcElieceKeyOID = new AlgorithmWithParams(OidConstants.MCELIECE);

        try {
            // create encoding of public key info
            PublicKeyInfo pki = new PublicKeyInfo(pubKey);

            ByteArrayOutputStream bOut = new ByteArrayOutputStream();

            // add algorithm identifier to the ASN1 encoding of the mceliece
            // public key
            AsnEncodableVector v = new AsnEncodableVector(2);
            // Order matters: the identifier must precede the key info in the sequence.
            v.add(mcElieceKeyOID);
            v.add(pki);
            // get the DER encoding
            DerSequence sequence = new DerSequence(v, 0);
            sequence.encode(new CborWriter(bOut, 0), true);
            return bOut.toByteArray();
        } catch (IOException e) {
            // return null
        }
        return null;
    }

    @Override
    public String toString() {
        String result = "McEliecePublicKey:\n";
        result += " length of the code         : " + this.params.n + "\n";
        result += " error correction capability: " + this.params.t + "\n";
        // The last line has no trailing newline.
        result += " generator matrix           : " + this.params.g;
        return result;
    }
}
