/*
 * Builds a NoiseExtensions protobuf message. copyOnWrite runs before each change, so a message
 * already handed out by build is left unaltered.
 */
package noise;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import payload.pb.Payload$NoiseExtensions;

public final class NoiseExtensionsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NoiseExtensionsBuilder() {
        super(Payload$NoiseExtensions.getDefaultInstance());
    }

    /** Adds the mplex stream muxer. */
    public NoiseExtensionsBuilder addStreamMuxer() {
        copyOnWrite();
        Payload$NoiseExtensions.addMplexStreamMuxer((Payload$NoiseExtensions) instance);
        return this;
    }
}
