// Stand-in for androidx.core FontRequestWorker.TypefaceResult (package-private in core 1.9.0): a
// font request's result, the typeface (value) or a failure code (type; 0 when it succeeded).
package delivery;

import android.graphics.Typeface;

public final class DeliveryEvent {
    public final Typeface value;
    public final int type;

    public DeliveryEvent(Typeface value, int type) {
        this.value = value;
        this.type = type;
    }
}
