package transport;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import app.session.EncryptionLevel;
import frame.QuicFrame;

/**
 * Stands in for the QUIC library fork's frame queue (kwik's QuicConnectionImpl.send overloads): frames
 * and frame producers wait per level until a packet is filled; a lost frame goes to its callback.
 */
public class TransportImpl implements Transport {
    private final List<Object[]> queue = new ArrayList<>();
    private final Map<QuicFrame, Consumer> lossCallbacks = new IdentityHashMap<>();

    /** The producer is called with the room left in the packet, at least minSize bytes. */
    public synchronized void scheduleFrame(Function producer, int minSize, EncryptionLevel level, Consumer lossCallback) {
        queue.add(new Object[]{producer, minSize, level, lossCallback});
    }

    public synchronized void sendFrame(QuicFrame frame, EncryptionLevel level, Consumer lossCallback) {
        queue.add(new Object[]{frame, 0, level, lossCallback});
    }

    /** Takes the frames waiting at the level for a packet with maxSize bytes of room. */
    public synchronized List<QuicFrame> nextFrames(EncryptionLevel level, int maxSize) {
        List<QuicFrame> frames = new ArrayList<>();
        for (Object[] entry : new ArrayList<>(queue)) {
            if (entry[2] != level || (int) entry[1] > maxSize) continue;
            queue.remove(entry);
            QuicFrame frame = entry[0] instanceof Function
                    ? (QuicFrame) ((Function) entry[0]).apply(maxSize) : (QuicFrame) entry[0];
            lossCallbacks.put(frame, (Consumer) entry[3]);
            frames.add(frame);
        }
        return frames;
    }

    /** A frame declared lost is handed to the callback it was queued with. */
    public void onLost(QuicFrame frame) {
        Consumer callback;
        synchronized (this) {
            callback = lossCallbacks.remove(frame);
        }
        if (callback != null) callback.accept(frame);
    }
}
