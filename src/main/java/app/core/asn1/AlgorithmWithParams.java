/*
 * Models an ASN.1 SEQUENCE holding an object identifier and an optional second element, in the
 * shape of an algorithm identifier. Instances are either built from their parts or parsed from a
 * sequence. toASN1Primitive() writes them back as a DER sequence of one or two elements, matching
 * the sizes the parsing constructor accepts.
 */
package app.core.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public final class AlgorithmWithParams extends ASN1Object {
    public final ASN1ObjectIdentifier algorithm;
    /**
     * Left non-final so it can be assigned after the one-argument constructor, which leaves it
     * null.
     */
    public ASN1Encodable parameters;

    public AlgorithmWithParams(ASN1ObjectIdentifier algorithm) {
        this.algorithm = algorithm;
    }

    public AlgorithmWithParams(ASN1ObjectIdentifier algorithm, ASN1Object parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public AlgorithmWithParams(ASN1Sequence sequence) {
        // Only one- or two-element sequences are accepted, so an empty sequence or a three-element
        // one throws before any element is read.
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.algorithm = ASN1ObjectIdentifier.getInstance(sequence.getObjectAt(0));
        // Parameters stay null when absent, and toASN1Primitive() then omits them.
        this.parameters = sequence.size() == 2 ? sequence.getObjectAt(1) : null;
    }

    /**
     * An existing instance is returned unchanged, anything else non-null is parsed through
     * ASN1Sequence.getInstance, and null maps to null.
     */
    public static AlgorithmWithParams getInstance(Object obj) {
        if (obj instanceof AlgorithmWithParams) {
            return (AlgorithmWithParams) obj;
        }
        if (obj != null) {
            return new AlgorithmWithParams(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.algorithm);
        ASN1Encodable params = this.parameters;
        if (params != null) {
            vector.add(params);
        }
        return new DERSequence(vector);
    }
}
