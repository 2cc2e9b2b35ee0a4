package androidx.emoji2.text;

import flatbuffer.Table;

/** Stands in for emoji2's EmojiMetadata of one index of a MetadataRepo. */
public final class q_2 {
    public q_2(Object repo, int index) {
    }

    public Table c() {
        throw new UnsupportedOperationException("emoji metadata");
    }

    public int b() {
        return 0;
    }
}
