package reader;

import java.io.InputStream;

import net.p2p.core.Progress;

/**
 * The stream an import reads its chunks from, with the state the importer keeps on it: bytes read
 * so far (position), the total size the progress is a share of (totalSize), the last percentage
 * reported (lastPercent), whether the stream is used up (done) and the progress and cancel hook.
 */
public final class ChunkReader {
    public final InputStream stream;
    public final long totalSize;
    public final Progress cancellable;
    public long position;
    public int lastPercent;
    public boolean done;

    public ChunkReader(InputStream stream, long totalSize, Progress cancellable) {
        this.stream = stream;
        this.totalSize = totalSize;
        this.cancellable = cancellable;
    }
}
