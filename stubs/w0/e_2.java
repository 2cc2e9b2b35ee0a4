package w0;

import androidx.recyclerview.widget.RecyclerView;

import d.h_2;

// Stands in for recyclerview-selection's DefaultBandHost: the list a mouse band is drawn over.
public class e_2 {
    public final RecyclerView recyclerView;

    public e_2(RecyclerView recyclerView, int overlayId, h_2 keyProvider, e3.e_2 predicate) {
        this.recyclerView = recyclerView;
    }
}
