// Stand-in for androidx.core CallbackWithHandler's second runnable (package-private in core 1.9.0), as R8
// merged it (kind 3): hands the failure code to the font request callback.
package delivery;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class FailureTask implements Runnable {
    public final Object owner;
    public final Object callback;
    public final int reason;
    public final int kind;

    public FailureTask(Object owner, Object callback, int reason, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FontRequestCallback) callback).onTypefaceRequestFailed(reason);
    }
}
