package support;

/** Stands in for constraintlayout-solver's package-private Pools.SimplePool. */
public final class Pool {
    public final Object[] items;

    public Pool(int size, int unused) {
        items = new Object[size];
    }
}
