package ops;

import java.util.function.UnaryOperator;

/** Stands in for a lambda holder of the QUIC library fork; kind 1 replaces a value by the given one. */
public final class StringUpdater implements UnaryOperator {
    public final int kind;
    public final String value;

    public StringUpdater(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(Object current) {
        return value;
    }
}
