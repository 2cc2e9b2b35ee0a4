package asn1;

import org.bouncycastle.asn1.ASN1Encodable;

/**
 * Stand-in for the part of BouncyCastle 1.70's ASN1TaggedObject that KeyEncoding.fromTagged reads and the
 * library keeps package-private: the tagged object and how its tag was given (1 declared explicit, 2 declared
 * implicit, 3 parsed explicit, 4 parsed implicit).
 */
public final class AsnTaggedValue {
    public final int explicitness;
    public final ASN1Encodable content;

    public AsnTaggedValue(int explicitness, ASN1Encodable content) {
        this.explicitness = explicitness;
        this.content = content;
    }

    public boolean isExplicit() {
        return explicitness == 1 || explicitness == 3;
    }
}
