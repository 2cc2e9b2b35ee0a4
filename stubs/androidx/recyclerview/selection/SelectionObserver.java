package androidx.recyclerview.selection;

// Stands in for recyclerview-selection's SelectionTracker.SelectionObserver; d() is onSelectionRestored.
public abstract class SelectionObserver {
    public void onItemStateChanged(Object key, boolean selected) {
    }

    public void onSelectionChanged() {
    }

    public void d() {
        onSelectionChanged();
    }
}
