package androidx.recyclerview.selection;

// Stands in for recyclerview-selection's StorageStrategy (an R8-merged class; kind 27 is the
// Long strategy): type is the key class whose name the saved selection carries.
public class StorageStrategy {
    public final Class<?> type;

    public StorageStrategy(int kind) {
        this.type = Long.class;
    }
}
