package androidx.recyclerview.selection;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's SelectionTracker.Builder with its defaults: a = view,
// b = adapter, c = context, d = selection id, e = storage, f = predicate, g = operation monitor,
// h = key provider, i = details lookup, j..m = listeners, n = band predicate, o = band overlay,
// p = finger tool types, q = mouse tool types.
public class SelectionTrackerBuilder {
    public final RecyclerView a;
    public final RecyclerView.Adapter b;
    public final Context c;
    public final String d = "files";
    public final StorageStrategy e;
    public final DefaultCallbacks f = new DefaultCallbacks();
    public final OperationMonitor g = new OperationMonitor();
    public final ItemKeyProvider h;
    public final ItemDetailsLookup i;
    public DefaultCallbacks j = new DefaultCallbacks();
    public DefaultCallbacks k;
    public DefaultCallbacks l;
    public DefaultCallbacks m;
    public final BandPredicate n = new BandPredicate();
    public final int o = 0;
    public final int[] p = {MotionEvent.TOOL_TYPE_FINGER};
    public final int[] q = {MotionEvent.TOOL_TYPE_MOUSE};

    public SelectionTrackerBuilder(RecyclerView recyclerView, ItemKeyProvider keyProvider,
                                   ItemDetailsLookup detailsLookup, StorageStrategy storage) {
        this.a = recyclerView;
        this.b = recyclerView.getAdapter();
        this.c = recyclerView.getContext();
        this.h = keyProvider;
        this.i = detailsLookup;
        this.e = storage;
    }
}
