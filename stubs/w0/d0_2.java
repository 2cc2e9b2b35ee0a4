package w0;

// Stands in for recyclerview-selection's SelectionTracker.SelectionObserver; d() is onSelectionRestored.
public abstract class d0_2 {
    public void onItemStateChanged(Object key, boolean selected) {
    }

    public void onSelectionChanged() {
    }

    public void d() {
        onSelectionChanged();
    }
}
