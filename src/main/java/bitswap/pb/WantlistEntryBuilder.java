/*
 * Protobuf-lite builder for a single wantlist Entry, starting from the entry's default instance
 * and exposing WantlistEntryOrBuilder.
 */
package bitswap.pb;

import com.google.protobuf.GeneratedMessageLite;

public final class WantlistEntryBuilder extends GeneratedMessageLite.Builder<MessageOuterClass$Message.Wantlist.Entry, WantlistEntryBuilder> implements WantlistEntryOrBuilder {
    public WantlistEntryBuilder() {
        super(MessageOuterClass$Message.Wantlist.Entry.getDefaultInstance());
    }
}
