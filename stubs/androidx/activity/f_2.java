// Stand-in for androidx.core CallbackWithHandler's second runnable, as R8 merged it into
// androidx.activity.f_2 (kind 3): hands the failure code to the font request callback.
package androidx.activity;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class f_2 implements Runnable {
    public final Object owner;
    public final Object callback;
    public final int reason;
    public final int kind;

    public f_2(Object owner, Object callback, int reason, int kind) {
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
