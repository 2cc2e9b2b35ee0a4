package app.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter null check on an enum that is stored as its ordinal plus one, so that 0 stands
 * for null (WorkSpec's backoff and out-of-quota policies in app/model/EntityWriteAdapter).
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    // Throws kotlin's NullPointerException for the named parameter when the value stands for null.
    public static void checkSet(int value, String name) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, name);
        }
    }
}
