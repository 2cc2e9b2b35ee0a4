/*
 * Adapts Dispatcher.resolve to a Function: each input is cast to an Integer id and resolved
 * against the owning Dispatcher, whatever the kind value.
 */
package app.session;

import java.util.function.Function;

public final class ValueMapper implements Function {
    public final int kind;
    public final Dispatcher owner;

    public ValueMapper(Dispatcher owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        int selector = this.kind;
        Dispatcher dispatcher = this.owner;

        switch (selector) {
            default:
                Integer id = (Integer) input;
                return Dispatcher.resolve(dispatcher, id);
        }
    }
}
