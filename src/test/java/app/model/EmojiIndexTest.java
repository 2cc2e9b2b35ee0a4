/*
 * Builds emoji2 flatbuffer metadata lists in memory and feeds them to ProtocolHandler. The test
 * checks that every item is indexed into the init char array, and that an item with an empty
 * codepoints vector makes construction throw IllegalStateException.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import androidx.emoji2.text.flatbuffer.FlatBufferBuilder;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// ProtocolHandler's emoji kind (emoji2's MetadataRepo) indexes a MetadataList written by emoji2's flatbuffers.
@RunWith(RobolectricTestRunner.class)
public class EmojiIndexTest {

    static flatbuffer.MetadataList list(int[][] items) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int[] offsets = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            int codepoints = MetadataItem.createCodepointsVector(builder, items[i]);
            // Item i gets id 0x1F600 + i, so a two-item list carries ids 0x1F600 and 0x1F601.
            offsets[i] = MetadataItem.createMetadataItem(builder, 0x1F600 + i, true, (short) 0, (short) 0,
                    (short) 0, (short) 0, codepoints);
        }
        int root = MetadataList.createMetadataList(builder, 1, MetadataList.createListVector(builder, offsets), 0);
        MetadataList.finishMetadataListBuffer(builder, root);
        flatbuffer.MetadataList list = new flatbuffer.MetadataList();
        list.buffer = builder.dataBuffer();
        // A finished flatbuffer starts with a uint32 offset to its root table, so the root sits at
        // the current position plus the value read there.
        list.position = list.buffer.position() + list.buffer.getInt(list.buffer.position());
        return list;
    }

    @Test
    public void indexesEveryItemAndRefusesOneWithoutCodepoints() {
        ProtocolHandler repo = new ProtocolHandler(null, list(new int[][]{{0x1F600}, {0x1F44D, 0x1F3FB}}));
        // The expected chars are the UTF-16 surrogate pairs of U+1F600 and U+1F601, the ids list()
        // assigned, not the items' codepoints.
        assertArrayEquals("\uD83D\uDE00\uD83D\uDE01".toCharArray(), (char[]) repo.init);

        assertThrows(IllegalStateException.class, () -> new ProtocolHandler(null, list(new int[][]{{}})));
    }
}
