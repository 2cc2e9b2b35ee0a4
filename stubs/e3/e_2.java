package e3;

// Stands in for recyclerview-selection's SelectionPredicates.createSelectAnything() and the
// builder's default listeners (R8-merged class e3.e_2): any key may change, nothing else is handled.
public class e_2 {
    public boolean canSetStateForKey(Object key, boolean nextState) {
        return true;
    }
}
