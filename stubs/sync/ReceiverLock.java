package sync;

/**
 * Stand-in for androidx.core ContextCompat's private static lock (sLock), which app/compat/ContextCompat
 * reads under this name; only that member is called.
 */
public final class ReceiverLock {
    public static final Object LOCK = new Object();

    private ReceiverLock() {
    }
}
