// Stand-in for Tink 1.7.0's package-private Field25519.mult (mergeLongs), which DependencyDao kind 6
// (Tink's Ed25519.XYZT) calls; handed to Tink's own method.
package common;

import util.HiddenMethods;

public final class ArrayUtils {
    // out = a * b in GF(2^255 - 19), ten-limb form
    public static void mergeLongs(long[] out, long[] a, long[] b) {
        try {
            HiddenMethods.get("com.google.crypto.tink.subtle.Field25519", "mult", long[].class, long[].class,
                    long[].class).invoke(null, out, a, b);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
