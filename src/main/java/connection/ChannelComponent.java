package connection;

import app.mux.Channel;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamProvider;

/** The plain transport of a stream: frames with a varint length prefix (kind 0). */
public final class ChannelComponent implements StreamProvider {
    public final Channel channel;
    public final int kind;

    public ChannelComponent(Channel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public ProtocolStream getStream() {
        return (ProtocolStream) channel.attributes.get("STREAM");
    }

    // a channel carries one stream
    @Override
    public int getStreamCount() {
        return 1;
    }

    @Override
    public int type() {
        return kind;
    }
}
