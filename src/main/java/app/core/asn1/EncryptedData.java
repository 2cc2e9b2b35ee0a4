/*
 * Pairs an algorithm description with a bit string of encrypted bytes, encoded as a two-element
 * ASN.1 sequence. Instances can be parsed from a sequence, built from raw bytes, or built from an
 * ASN.1 object whose DER encoding becomes the bit string. getContent() parses the bit string's
 * bytes back into an ASN.1 primitive.
 */
package app.core.asn1;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;

public final class EncryptedData extends ASN1Object {
    public final AlgorithmWithParams algorithm;
    public final DERBitString data;

    public EncryptedData(ASN1Sequence sequence) {
        // Exactly two elements are required, and they are read in order: the algorithm first, then
        // the bit string.
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        Enumeration elements = sequence.getObjects();
        // AlgorithmWithParams.getInstance expects a sequence of one or two items here, so a
        // malformed algorithm entry throws during construction.
        this.algorithm = AlgorithmWithParams.getInstance(elements.nextElement());
        this.data = DERBitString.getInstance(elements.nextElement());
    }

    /**
     * Wraps content in a DERBitString; this constructor is declared to throw IOException.
     */
    public EncryptedData(AlgorithmWithParams algorithmWithParams, ASN1Object content) throws IOException {
        this.data = new DERBitString(content);
        this.algorithm = algorithmWithParams;
    }

    public EncryptedData(AlgorithmWithParams algorithmWithParams, byte[] bytes) {
        this.data = new DERBitString(bytes);
        this.algorithm = algorithmWithParams;
    }

    public static EncryptedData getInstance(Object obj) {
        if (obj instanceof EncryptedData) {
            return (EncryptedData) obj;
        }
        if (obj != null) {
            return new EncryptedData(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.algorithm);
        // The order written here, algorithm then bit string, must match the order the sequence
        // constructor reads them back.
        vector.add(this.data);
        return new DERSequence(vector);
    }

    /**
     * Parses the bit string's octets as ASN.1; it is declared to throw IOException.
     */
    public ASN1Primitive getContent() throws IOException {
        return ASN1Primitive.fromByteArray(this.data.getOctets());
    }
}
