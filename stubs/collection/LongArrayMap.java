package collection;

/** Stands in for androidx.collection.LongSparseArray under the name the files use. */
public final class LongArrayMap extends androidx.collection.LongSparseArray {
}
