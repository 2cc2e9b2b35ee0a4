package androidx.recyclerview.selection;

// Stands in for recyclerview-selection's Resettable (the library is not served).
public interface Resettable {
    void reset();
}
