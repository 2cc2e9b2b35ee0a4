package androidx.emoji2.text;

import android.util.SparseArray;

/** Stands in for emoji2's package-private MetadataRepo.Node: the trie of emoji code point sequences. */
public final class v_2 {
    private final SparseArray<v_2> children;
    private q_2 data;

    public v_2(int size) {
        children = new SparseArray<>(size);
    }

    /** Puts the metadata under its code points from start to end. */
    public void a(q_2 metadata, int start, int end) {
        int codepoint = metadata.a(start);
        v_2 node = children.get(codepoint);
        if (node == null) {
            node = new v_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
