package androidx.emoji2.text;

import android.util.SparseArray;

/** Stands in for emoji2's package-private MetadataRepo.Node: the trie of emoji code point sequences. */
public final class MetadataNode {
    private final SparseArray<MetadataNode> children;
    private MetadataEntry data;

    public MetadataNode(int size) {
        children = new SparseArray<>(size);
    }

    /** Puts the metadata under its code points from start to end. */
    public void put(MetadataEntry metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        MetadataNode node = children.get(codepoint);
        if (node == null) {
            node = new MetadataNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
