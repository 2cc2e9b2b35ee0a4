// Stand-in for Tink 1.7.0's package-private Field25519 as RelayReservationHandler's Ed25519.XYZ kind and
// DependencyDao kind 6 (Tink's Ed25519.XYZT) call it: mult, inverse and contract, each handed to Tink's own method.
package ed25519;

import util.HiddenMethods;

public final class Field25519 {
    // out = a * b in GF(2^255 - 19), ten-limb form
    public static void mult(long[] out, long[] a, long[] b) {
        call("mult", new Class<?>[]{long[].class, long[].class, long[].class}, out, a, b);
    }

    // out = 1 / z
    public static void inverse(long[] out, long[] z) {
        call("inverse", new Class<?>[]{long[].class, long[].class}, out, z);
    }

    public static byte[] contract(long[] value) {
        return (byte[]) call("contract", new Class<?>[]{long[].class}, (Object) value);
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            return HiddenMethods.get("com.google.crypto.tink.subtle.Field25519", name, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
