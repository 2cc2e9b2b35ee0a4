package v1;

// Stands in for recyclerview-selection's BandPredicate (EmptyArea): a band may start between rows.
public class e_2 {
}
