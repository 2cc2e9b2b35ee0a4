package w0;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import d.h_2;

// Stands in for recyclerview-selection's TrackerToAdapterBridge: it observes the tracker and has
// the adapter rebind a row whose selected state changed (posted through the given runner).
public class l_2 extends d0_2 {
    public final h_2 keyProvider;
    public final Consumer<Runnable> runner;
    public final RecyclerView.Adapter adapter;

    public l_2(h_2 keyProvider, Consumer<Runnable> runner, g_2 tracker, RecyclerView.Adapter adapter) {
        this.keyProvider = keyProvider;
        this.runner = runner;
        this.adapter = adapter;
        tracker.b.add(this);
    }

    @Override
    public void onItemStateChanged(Object key, boolean selected) {
        int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION) {
            runner.accept(() -> adapter.notifyItemChanged(position, "Selection-Changed"));
        }
    }
}
