package state;

import java.nio.ByteBuffer;

/**
 * Where a stream's frame reading stands: the frame being filled (null between frames), the bytes of a
 * length prefix cut off at the end of the last chunk, and whether the stream is done.
 */
public final class ReadState {
    public boolean done;
    public Object buffer;
    public byte[] prefix;

    /** The size of the frame being filled, 0 between frames. */
    public int length() {
        return buffer == null ? 0 : ((ByteBuffer) buffer).capacity();
    }

    /**
     * Joins the kept bytes of a cut length prefix to the new data. Returns null, keeping the bytes,
     * while the prefix of the given transport code (0 varint, 1 to 3 two bytes) is still incomplete.
     */
    public ByteBuffer withPrefix(ByteBuffer data, int code) {
        if (prefix != null) {
            ByteBuffer joined = ByteBuffer.allocate(prefix.length + data.remaining());
            joined.put(prefix).put(data).flip();
            data = joined;
            prefix = null;
        }
        boolean complete = code < 0 || code > 3 || (code != 0 && data.remaining() >= 2);
        for (int i = data.position(); code == 0 && !complete && i < data.limit(); i++) {
            complete = (data.get(i) & 0x80) == 0;
        }
        if (complete) return data;
        prefix = new byte[data.remaining()];
        data.get(prefix);
        return null;
    }
}
