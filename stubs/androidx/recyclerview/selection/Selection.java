package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;

// Stands in for recyclerview-selection's Selection: the selected keys in selection order.
public class Selection implements Iterable<Object> {
    /**
     * Holds no provisional selection, unlike the library's Selection.
     */
    public final LinkedHashSet<Object> keys = new LinkedHashSet<>();

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public int size() {
        return keys.size();
    }

    public boolean contains(Object key) {
        return keys.contains(key);
    }

    @Override
    public Iterator<Object> iterator() {
        return keys.iterator();
    }
}
