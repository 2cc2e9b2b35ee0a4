package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for the app's ItemKeyProvider<Long> of the file list (in an R8-merged class): a row's
// key is its stable id; scope 0 is SCOPE_MAPPED (every key can be looked up).
public class ItemKeyProvider {
    public final RecyclerView.Adapter adapter;
    public final int scope = 0;

    public ItemKeyProvider(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public Object getKey(int position) {
        return adapter.getItemId(position);
    }

    public int getPosition(Object key) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (key.equals(adapter.getItemId(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
