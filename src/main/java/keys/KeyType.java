package keys;

import com.google.protobuf.Internal;

/**
 * KeyType of libp2p's crypto.proto (proto2: KeyTypeVerifier keeps an unknown number out of the message).
 */
public enum KeyType implements Internal.EnumLite {
    RSA(0),
    Ed25519(1),
    Secp256k1(2),
    ECDSA(3);

    public final int number;

    KeyType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static KeyType forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
