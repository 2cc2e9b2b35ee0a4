package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Stands in for recyclerview-selection's DefaultSelectionTracker: the selection, its observers, the
// storage strategy, the adapter observer and the selection id; notifyItemStateChanged tells one key's
// new state.
public class DefaultSelectionTracker implements Resettable {
    public final Selection selection = new Selection();
    public final ArrayList<SelectionObserver> observers = new ArrayList<>();
    /**
     * selectionId and storage are only held here: this stub has no onSaveInstanceState or
     * onRestoreInstanceState, which is where the library's tracker uses them.
     */
    public final String selectionId;
    public final ItemKeyProvider keyProvider;
    public final DefaultCallbacks predicate;
    public final StorageStrategy storage;
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // keys that are no longer in the adapter leave the selection
            for (Object key : new ArrayList<>(selection.keys)) {
                if (keyProvider.getPosition(key) == RecyclerView.NO_POSITION) {
                    deselect(key);
                }
            }
        }
    };

    public DefaultSelectionTracker(String selectionId, ItemKeyProvider keyProvider, DefaultCallbacks predicate,
                                   StorageStrategy storage) {
        this.selectionId = selectionId;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
        this.storage = storage;
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public boolean isSelected(Object key) {
        return selection.contains(key);
    }

    public boolean select(Object key) {
        if (!predicate.canSetStateForKey(key, true) || !selection.keys.add(key)) {
            return false;
        }
        notifyItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    public boolean deselect(Object key) {
        if (!predicate.canSetStateForKey(key, false) || !selection.keys.remove(key)) {
            return false;
        }
        notifyItemStateChanged(key, false);
        notifySelectionChanged();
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
        if (selection.isEmpty()) {
            return false;
        }
        for (Object key : new ArrayList<>(selection.keys)) {
            selection.keys.remove(key);
            notifyItemStateChanged(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    public void notifyItemStateChanged(Object key, boolean selected) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemStateChanged(key, selected);
        }
    }

    private void notifySelectionChanged() {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onSelectionChanged();
        }
    }

    @Override
    public void reset() {
        clearSelection();
    }
}
