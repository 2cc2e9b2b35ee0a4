/*
 * Builder for the Ipns$IpnsEntry protobuf-lite message. It starts from the message's default
 * instance and adds no setters of its own.
 */
package ipnsproto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import ipns.pb.Ipns$IpnsEntry;

public final class IpnsEntryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public IpnsEntryBuilder() {
        super(Ipns$IpnsEntry.getDefaultInstance());
    }
}
