package frame;

import java.util.List;

/**
 * Stands in for the QUIC library fork's range of packet numbers (kwik's frame.Range), from the
 * smallest to the largest number, both included. Range lists are kept highest first.
 */
public final class Range {
    public final long from;
    public final long to;

    public Range(long from, long to) {
        this.from = from;
        this.to = to;
    }

    /** Adds a packet number to a range list, extending or joining neighbours; false if it was there. */
    public static boolean add(List list, Long number) {
        long pn = number;
        for (int i = 0; i < list.size(); i++) {
            Range r = (Range) list.get(i);
            if (pn >= r.from && pn <= r.to) return false;
            if (pn == r.to + 1) {
                list.set(i, new Range(r.from, pn));
                return true;
            }
            if (pn > r.to) {
                list.add(i, new Range(pn, pn));
                return true;
            }
            if (pn == r.from - 1) {
                Range lower = i + 1 < list.size() ? (Range) list.get(i + 1) : null;
                if (lower != null && lower.to == pn - 1) {
                    list.remove(i + 1);
                    list.set(i, new Range(lower.from, r.to));
                } else {
                    list.set(i, new Range(pn, r.to));
                }
                return true;
            }
        }
        list.add(new Range(pn, pn));
        return true;
    }

    /** Strict: the other range lies inside this one and shares neither bound. */
    public boolean contains(Range other) {
        return from < other.from && other.to < to;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Range && ((Range) o).from == from && ((Range) o).to == to;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(from) * 31 + Long.hashCode(to);
    }

    @Override
    public String toString() {
        return "[" + from + ".." + to + "]";
    }
}
