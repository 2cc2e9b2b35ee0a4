package ed25519;

import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;

import util.HiddenMethods;

/**
 * Stand-in for the Ed25519 arithmetic of Tink 1.7.0 that KeyEncoding.signEd25519 calls and Tink keeps
 * package-private (com.google.crypto.tink.subtle.Ed25519: getHashedScalar, scalarMultWithBaseToBytes, reduce,
 * load3, load4). Each call is handed to Tink's own method; scalarMultBase gives the encoded point.
 */
public final class Ed25519 {
    private final byte[] encoded;

    private Ed25519(byte[] encoded) {
        this.encoded = encoded;
    }

    public byte[] toBytes() {
        return encoded;
    }

    public static byte[] expandPrivateKey(byte[] privateKey) throws GeneralSecurityException {
        return (byte[]) call("getHashedScalar", new Class<?>[]{byte[].class}, privateKey);
    }

    public static Ed25519 scalarMultBase(byte[] scalar) throws GeneralSecurityException {
        return new Ed25519((byte[]) call("scalarMultWithBaseToBytes", new Class<?>[]{byte[].class}, scalar));
    }

    public static void reduce(byte[] scalar) throws GeneralSecurityException {
        call("reduce", new Class<?>[]{byte[].class}, scalar);
    }

    public static long load3(int offset, byte[] in) throws GeneralSecurityException {
        return (Long) call("load3", new Class<?>[]{byte[].class, int.class}, in, offset);
    }

    public static long load4(int offset, byte[] in) throws GeneralSecurityException {
        return (Long) call("load4", new Class<?>[]{byte[].class, int.class}, in, offset);
    }

    private static Object call(String name, Class<?>[] types, Object... args) throws GeneralSecurityException {
        try {
            return HiddenMethods.get("com.google.crypto.tink.subtle.Ed25519", name, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            // Called directly, Tink's method throws its own exceptions; here only a
            // GeneralSecurityException passes through unchanged, and any other exception arrives
            // wrapped in an IllegalStateException.
            if (e.getCause() instanceof GeneralSecurityException) {
                throw (GeneralSecurityException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
