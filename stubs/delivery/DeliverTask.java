// Stand-in for androidx.core CallbackWithHandler's first runnable (package-private in core 1.9.0):
// hands the retrieved typeface to the font request callback on the handler's thread.
package delivery;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class DeliverTask implements Runnable {
    public final Object owner;
    public final FontRequestCallback callback;
    public final Typeface typeface;
    public final int kind;

    public DeliverTask(Object owner, FontRequestCallback callback, Typeface typeface, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
