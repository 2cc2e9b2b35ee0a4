// Stand-in for the library helpers R8 gathered under util.DatabaseUtil, those RelayReservationHandler calls:
// documentfile's package-private DocumentsContractApi19.queryForString and closeQuietly (handed to them);
// and Kotlin's check(value) { message }, which ProtocolHandler calls.
package util;

import android.content.Context;
import android.net.Uri;

public final class DatabaseUtil {
    public static String queryDisplayName(Context context, Uri uri, String column) {
        return (String) call("queryForString", new Class<?>[]{Context.class, Uri.class, String.class, String.class},
                context, uri, column, null);
    }

    public static void closeQuietly(AutoCloseable closeable) {
        call("closeQuietly", new Class<?>[]{AutoCloseable.class}, closeable);
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            return HiddenMethods.get("androidx.documentfile.provider.DocumentsContractApi19", name, types)
                    .invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Kotlin's check(value) { message }. */
    public static void check(String message, boolean value) {
        if (!value) {
            throw new IllegalStateException(message);
        }
    }
}
