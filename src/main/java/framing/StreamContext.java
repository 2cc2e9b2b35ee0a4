/*
 * Holds an input stream with mutable read counters and a done flag, plus a progress hook and
 * timeout that are fixed at construction.
 */
package framing;

import net.p2p.core.Progress;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class StreamContext {

    public int offset = 0;

    public long position = 0;

    /**
     * source stream 资源流
     */
    public final InputStream stream;

    public final Progress cancellable;

    public final long timeout;

    public boolean done;

    /**
     * In-memory streams get no progress hook and a zero timeout.
     */
    public StreamContext(ByteArrayInputStream stream) {
        this.stream = stream;
        this.cancellable = null;
        this.timeout = 0;
    }

    public StreamContext(InputStream stream, Progress cancellable, long timeout) {
        this.stream = stream;
        this.cancellable = cancellable;
        this.timeout = timeout;
    }

}
