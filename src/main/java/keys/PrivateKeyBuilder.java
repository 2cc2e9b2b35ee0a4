/*
 * Builder for the Crypto$PrivateKey protobuf-lite message. It is seeded with its default instance
 * and adds no setters.
 */
package keys;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import crypto.pb.Crypto$PrivateKey;

public final class PrivateKeyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PrivateKeyBuilder() {
        super(Crypto$PrivateKey.getDefaultInstance());
    }
}
