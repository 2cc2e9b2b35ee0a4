package reader;

import java.io.InputStream;

import net.p2p.core.FlowControl;

/**
 * The stream an import reads its chunks from, with the state the importer keeps on it: bytes read
 * so far (position), the total size the progress is a share of (timeout), the last percentage
 * reported (offset), whether the stream is used up (done) and the progress and cancel hook.
 */
public final class ChunkReader {
    public final InputStream stream;
    public final long timeout;
    public final FlowControl cancellable;
    public long position;
    public int offset;
    public boolean done;

    public ChunkReader(InputStream stream, long timeout, FlowControl cancellable) {
        this.stream = stream;
        this.timeout = timeout;
        this.cancellable = cancellable;
    }
}
