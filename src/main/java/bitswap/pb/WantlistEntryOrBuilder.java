/*
 * Read-side type shared by wantlist entries and WantlistEntryBuilder.
 */
package bitswap.pb;

import com.google.protobuf.MessageLiteOrBuilder;

public interface WantlistEntryOrBuilder extends MessageLiteOrBuilder {

            }
