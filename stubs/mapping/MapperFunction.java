package mapping;

import java.util.function.Function;

/** Stands in for a lambda holder of the TLS library fork; kind 12 gives the text of a value. */
public final class MapperFunction implements Function {
    public final int kind;

    public MapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return String.valueOf(value);
    }
}
