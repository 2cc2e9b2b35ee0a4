/*
 * Builds the NoiseHandshakePayload message of a noise handshake: the identity key, its signature
 * and the extensions, each set through a chained setter that returns the builder.
 */
package noise;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import payload.pb.Payload$NoiseExtensions;
import payload.pb.Payload$NoiseHandshakePayload;

public final class NoiseHandshakePayloadBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NoiseHandshakePayloadBuilder() {
        super(Payload$NoiseHandshakePayload.getDefaultInstance());
    }

    public NoiseHandshakePayloadBuilder setIdentityKey(ByteString key) {
        // Each setter calls copyOnWrite before it touches instance, so a message already returned
        // by build keeps its old fields.
        copyOnWrite();
        Payload$NoiseHandshakePayload.applyIdentityKey((Payload$NoiseHandshakePayload) instance, key);
        return this;
    }

    public NoiseHandshakePayloadBuilder setIdentitySig(ByteString signature) {
        copyOnWrite();
        Payload$NoiseHandshakePayload.applyIdentitySig((Payload$NoiseHandshakePayload) instance, signature);
        return this;
    }

    public NoiseHandshakePayloadBuilder setExtensions(Payload$NoiseExtensions extensions) {
        copyOnWrite();
        Payload$NoiseHandshakePayload.applyExtensions((Payload$NoiseHandshakePayload) instance, extensions);
        return this;
    }
}
