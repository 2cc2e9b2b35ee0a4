package androidx.emoji2.text;

import app.model.ProtocolHandler;
import flatbuffer.Table;

/**
 * Stands in for emoji2's EmojiMetadata of one index of a MetadataRepo (its constructor is package-private and
 * takes the library's own repo): reads the MetadataItem at that index of the repo's MetadataList.
 */
public final class MetadataEntry {
    private final Table item = new Table();

    public MetadataEntry(Object repo, int index) {
        Table list = (Table) ((ProtocolHandler) repo).finished;
        int vector = list.position + list.offset(6);
        vector += list.buffer.getInt(vector) + 4;
        int element = vector + index * 4;
        item.buffer = list.buffer;
        item.position = element + list.buffer.getInt(element);
    }

    /** The MetadataItem table. */
    public Table getMetadataItem() {
        return item;
    }

    /** The number of code points. */
    public int getCodepointsLength() {
        int o = item.offset(16);
        return o == 0 ? 0 : item.buffer.getInt(item.position + o + item.buffer.getInt(item.position + o));
    }

    /** The code point at an index. */
    int getCodepointAt(int index) {
        int p = item.position + item.offset(16);
        return item.buffer.getInt(p + item.buffer.getInt(p) + 4 + index * 4);
    }
}
