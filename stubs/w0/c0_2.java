package w0;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import d.h_2;
import d.p0_2;

// Stands in for recyclerview-selection's SelectionTracker.Builder with its defaults: a = view,
// b = adapter, c = context, d = selection id, e = storage, f = predicate, g = operation monitor,
// h = key provider, i = details lookup, j..m = listeners, n = band predicate, o = band overlay,
// p = finger tool types, q = mouse tool types.
public class c0_2 {
    public final RecyclerView a;
    public final RecyclerView.Adapter b;
    public final Context c;
    public final String d = "files";
    public final p0_2 e;
    public final e3.e_2 f = new e3.e_2();
    public final w.c_2 g = new w.c_2();
    public final h_2 h;
    public final n_2 i;
    public e3.e_2 j = new e3.e_2();
    public e3.e_2 k;
    public e3.e_2 l;
    public e3.e_2 m;
    public final v1.e_2 n = new v1.e_2();
    public final int o = 0;
    public final int[] p = {MotionEvent.TOOL_TYPE_FINGER};
    public final int[] q = {MotionEvent.TOOL_TYPE_MOUSE};

    public c0_2(RecyclerView recyclerView, h_2 keyProvider, n_2 detailsLookup, p0_2 storage) {
        this.a = recyclerView;
        this.b = recyclerView.getAdapter();
        this.c = recyclerView.getContext();
        this.h = keyProvider;
        this.i = detailsLookup;
        this.e = storage;
    }
}
