package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's DefaultBandHost: the list a mouse band is drawn over.
public class DefaultBandHost {
    public final RecyclerView recyclerView;

    public DefaultBandHost(RecyclerView recyclerView, int overlayId, ItemKeyProvider keyProvider,
                           DefaultCallbacks predicate) {
        this.recyclerView = recyclerView;
    }
}
