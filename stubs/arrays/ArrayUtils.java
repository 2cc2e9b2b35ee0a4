// Stand-in for Tink 1.7.0's package-private Field25519 as RelayReservationHandler's Ed25519.XYZ kind calls
// it: add is mult, copy is inverse, toBytes is contract; each handed to Tink's own method.
package arrays;

import util.HiddenMethods;

public final class ArrayUtils {
    // out = a * b in GF(2^255 - 19), ten-limb form
    public static void add(long[] out, long[] a, long[] b) {
        common.ArrayUtils.mergeLongs(out, a, b);
    }

    // out = 1 / z
    public static void copy(long[] out, long[] z) {
        call("inverse", new Class<?>[]{long[].class, long[].class}, out, z);
    }

    public static byte[] toBytes(long[] value) {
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
