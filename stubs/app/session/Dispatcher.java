package app.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Stands in for the QUIC library fork's class whose lambdas are app.session.CallbackConsumer and
 * ValueMapper: frames go to its sink, ids are looked up among its items.
 */
public class Dispatcher {
    public final Consumer sink;
    public final Map<Integer, Object> items = new ConcurrentHashMap<>();

    public Dispatcher(Consumer sink) {
        this.sink = sink;
    }

    public static void dispatchFrame(Dispatcher dispatcher, frame.QuicFrame frame) {
        dispatcher.sink.accept(frame);
    }

    public static Object resolve(Dispatcher dispatcher, Integer id) {
        return dispatcher.items.get(id);
    }
}
