package flatbuffer;

import java.nio.ByteBuffer;

/** Stands in for emoji2's repackaged flatbuffers Table (bb, bb_pos, the protected __offset). */
public class Table {
    public ByteBuffer buffer;
    public int position;

    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
