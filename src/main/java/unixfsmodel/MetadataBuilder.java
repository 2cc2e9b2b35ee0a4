/*
 * Builder for Unixfs$Metadata messages that starts from the message's default instance and adds no
 * setters of its own.
 */
package unixfsmodel;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import unixfs.pb.Unixfs$Metadata;

public final class MetadataBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MetadataBuilder() {
        super(Unixfs$Metadata.getDefaultInstance());
    }
}
