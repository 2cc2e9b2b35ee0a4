package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;

// Stands in for recyclerview-selection's Selection: the selected keys in selection order.
public class Selection implements Iterable<Object> {
    public final LinkedHashSet<Object> c = new LinkedHashSet<>();

    public boolean isEmpty() {
        return c.isEmpty();
    }

    public int size() {
        return c.size();
    }

    public boolean contains(Object key) {
        return c.contains(key);
    }

    @Override
    public Iterator<Object> iterator() {
        return c.iterator();
    }
}
