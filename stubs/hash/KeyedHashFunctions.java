/*
 * Builds BouncyCastle's own keyed hash object by reflection and forwards each call to its
 * same-named method, rethrowing reflection failures as IllegalStateException.
 */
package hash;

import java.lang.reflect.Constructor;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import util.HiddenMethods;

/** Stands in for BouncyCastle's package-private xmss KeyedHashFunctions: digest is the tree digest's OID; each
 * call is handed to BouncyCastle's own class (hash type 0 F, 1 H, 2 HMsg; prf PRF). */
public final class KeyedHashFunctions {
    private static final String[] NAMES = {"F", "H", "HMsg"};
    public final int keySize;
    private final Object functions;

    public KeyedHashFunctions(int digestSize, Object digest) {
        this.keySize = digestSize;
        try {
            Constructor<?> constructor = Class.forName("org.bouncycastle.pqc.crypto.xmss.KeyedHashFunctions")
                    .getDeclaredConstructor(ASN1ObjectIdentifier.class, int.class);
            constructor.setAccessible(true);
            functions = constructor.newInstance(digest, digestSize);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] prf(byte[] key, byte[] address) {
        return call("PRF", key, address);
    }

    public byte[] hash(int type, byte[] key, byte[] in) {
        return call(NAMES[type], key, in);
    }

    private byte[] call(String name, byte[] key, byte[] in) {
        try {
            return (byte[]) HiddenMethods.get(functions.getClass().getName(), name, byte[].class, byte[].class)
                    .invoke(functions, key, in);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
