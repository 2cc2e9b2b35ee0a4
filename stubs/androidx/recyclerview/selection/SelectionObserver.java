package androidx.recyclerview.selection;

// Stands in for recyclerview-selection's SelectionTracker.SelectionObserver.
public abstract class SelectionObserver {
    public void onItemStateChanged(Object key, boolean selected) {
    }

    public void onSelectionChanged() {
    }

    /**
     * Calls onSelectionChanged here; the library's default does nothing.
     */
    public void onSelectionRestored() {
        onSelectionChanged();
    }
}
