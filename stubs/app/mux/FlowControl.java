package app.mux;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the QUIC library fork's flow control (kwik's FlowControl), the part its max-data
 * callback reads: per stream id, the data limit last sent for the stream and the limit it has now.
 */
public class FlowControl {
    public final Map<Integer, Long> lastSent = new ConcurrentHashMap<>();
    public final Map<Integer, Long> current = new ConcurrentHashMap<>();
}
