package w0;

// Stands in for recyclerview-selection's Resettable (package w0 of FilesFragment; the library is not served).
public interface a0_2 {
    void reset();
}
