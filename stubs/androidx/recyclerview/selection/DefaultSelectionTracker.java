package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Stands in for recyclerview-selection's DefaultSelectionTracker: a = selection, b = observers,
// e = storage strategy, g = adapter observer, h = selection id; j = notify one key's new state.
public class DefaultSelectionTracker implements Resettable {
    public final Selection a = new Selection();
    public final ArrayList<SelectionObserver> b = new ArrayList<>();
    public final String h;
    public final ItemKeyProvider keyProvider;
    public final DefaultCallbacks predicate;
    public final StorageStrategy e;
    public final RecyclerView.AdapterDataObserver g = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // keys that are no longer in the adapter leave the selection
            for (Object key : new ArrayList<>(a.c)) {
                if (keyProvider.getPosition(key) == RecyclerView.NO_POSITION) {
                    deselect(key);
                }
            }
        }
    };

    public DefaultSelectionTracker(String selectionId, ItemKeyProvider keyProvider, DefaultCallbacks predicate,
                                   StorageStrategy storage) {
        this.h = selectionId;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
        this.e = storage;
    }

    public boolean hasSelection() {
        return !a.isEmpty();
    }

    public boolean isSelected(Object key) {
        return a.contains(key);
    }

    public boolean select(Object key) {
        if (!predicate.canSetStateForKey(key, true) || !a.c.add(key)) {
            return false;
        }
        j(key, true);
        notifyChanged();
        return true;
    }

    public boolean deselect(Object key) {
        if (!predicate.canSetStateForKey(key, false) || !a.c.remove(key)) {
            return false;
        }
        j(key, false);
        notifyChanged();
        return true;
    }

    public void toggle(Object key) {
        if (isSelected(key)) {
            deselect(key);
        } else {
            select(key);
        }
    }

    public boolean clearSelection() {
        if (a.isEmpty()) {
            return false;
        }
        for (Object key : new ArrayList<>(a.c)) {
            a.c.remove(key);
            j(key, false);
        }
        notifyChanged();
        return true;
    }

    public void j(Object key, boolean selected) {
        for (int i = b.size() - 1; i >= 0; i--) {
            b.get(i).onItemStateChanged(key, selected);
        }
    }

    private void notifyChanged() {
        for (int i = b.size() - 1; i >= 0; i--) {
            b.get(i).onSelectionChanged();
        }
    }

    @Override
    public void reset() {
        clearSelection();
    }
}
