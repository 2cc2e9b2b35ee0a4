package androidx.emoji2.text;

/** Stands in for emoji2's MetadataRepo.Node (the emoji trie). */
public final class v_2 {
    public v_2(int size) {
    }

    public void a(q_2 metadata, int start, int end) {
    }
}
