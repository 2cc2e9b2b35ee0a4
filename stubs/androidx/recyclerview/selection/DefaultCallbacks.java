package androidx.recyclerview.selection;

// Stands in for recyclerview-selection's SelectionPredicates.createSelectAnything() and the
// builder's default focus delegate and listeners (one R8-merged class): any key may change, nothing
// else is handled.
public class DefaultCallbacks {
    public boolean canSetStateForKey(Object key, boolean nextState) {
        return true;
    }
}
