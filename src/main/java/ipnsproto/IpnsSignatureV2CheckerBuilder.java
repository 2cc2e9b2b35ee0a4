/*
 * Builder for the Ipns$IpnsSignatureV2Checker protobuf-lite message. It is seeded with that
 * message's default instance and adds no setters of its own.
 */
package ipnsproto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import ipns.pb.Ipns$IpnsSignatureV2Checker;

public final class IpnsSignatureV2CheckerBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public IpnsSignatureV2CheckerBuilder() {
        super(Ipns$IpnsSignatureV2Checker.getDefaultInstance());
    }
}
