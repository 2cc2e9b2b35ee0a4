package androidx.recyclerview.selection;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's TrackerToAdapterBridge: it observes the tracker and has
// the adapter rebind a row whose selected state changed (posted through the given runner).
public class TrackerToAdapterBridge extends SelectionObserver {
    public final ItemKeyProvider keyProvider;
    public final Consumer<Runnable> runner;
    public final RecyclerView.Adapter adapter;

    public TrackerToAdapterBridge(ItemKeyProvider keyProvider, Consumer<Runnable> runner,
                                  DefaultSelectionTracker tracker, RecyclerView.Adapter adapter) {
        this.keyProvider = keyProvider;
        this.runner = runner;
        this.adapter = adapter;
        tracker.observers.add(this);
    }

    @Override
    public void onItemStateChanged(Object key, boolean selected) {
        int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION) {
            runner.accept(() -> adapter.notifyItemChanged(position, "Selection-Changed"));
        }
    }
}
