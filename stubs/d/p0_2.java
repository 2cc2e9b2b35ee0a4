package d;

// Stands in for recyclerview-selection's StorageStrategy (R8-merged class d.p0_2; kind 27 is the
// Long strategy): d is the key class whose name the saved selection carries.
public class p0_2 {
    public final Class<?> d;

    public p0_2(int kind) {
        this.d = Long.class;
    }
}
