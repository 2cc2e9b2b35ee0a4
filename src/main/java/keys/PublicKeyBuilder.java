/*
 * Builder for Crypto$PublicKey. Its setters write through the message's static assign methods and
 * return the builder for chaining.
 */
package keys;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import crypto.pb.Crypto$PublicKey;

public final class PublicKeyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PublicKeyBuilder() {
        super(Crypto$PublicKey.getDefaultInstance());
    }

    public PublicKeyBuilder setType(KeyType type) {
        // copyOnWrite gives the builder a fresh copy if its message was already built, so a
        // message returned by build() never changes afterwards.
        copyOnWrite();
        Crypto$PublicKey.assignType((Crypto$PublicKey) instance, type);
        return this;
    }

    public PublicKeyBuilder setData(ByteString data) {
        copyOnWrite();
        Crypto$PublicKey.assignData((Crypto$PublicKey) instance, data);
        return this;
    }
}
