package androidx.recyclerview.selection;

// Stands in for recyclerview-selection's BandPredicate (EmptyArea): a band may start between rows.
public class BandPredicate {
}
