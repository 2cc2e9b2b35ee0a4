/*
 * Collapses a list of IOExceptions into a single throw: throwAll returns quietly on an empty list,
 * rethrows a lone element unchanged, and otherwise throws this type with every message joined.
 */
package dns.wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class CombinedIOException extends IOException {

    public CombinedIOException(ArrayList arrayList) {
        super(joinMessages(arrayList));
    }

    private static String joinMessages(ArrayList arrayList) {
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Messages "a", "b", "c" become "a, b, c".
            sb.append(((Exception) it.next()).getMessage());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    /** Throws the single exception as is, or all of them combined. */
    public static void throwAll(ArrayList arrayList) throws IOException {
        if (arrayList.isEmpty()) {
            return;
        }
        if (arrayList.size() == 1) {
            throw ((IOException) arrayList.get(0));
        }
        throw new CombinedIOException(arrayList);
    }
}
