package host;

import java.nio.ByteBuffer;

import net.p2p.core.ProtocolHandler;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;
import util.ArrayUtils;

/**
 * The listener of a stream a peer opened: multistream-select, then the chosen protocol's handler.
 * "/multistream/1.0.0" is echoed; a registered protocol's handler is kept on the stream ("PROTOCOL")
 * with the connection's peer id ("PEER"), and its handshake writes the echo and what follows; any other
 * token is answered "na". Later frames go to the handler's handleData.
 */
public final class StreamRouter implements StreamListener {
    public final HostImpl host;

    public StreamRouter(HostImpl host) {
        this.host = host;
    }

    @Override
    public void onRequest(ProtocolStream stream, String protocol) throws Exception {
        if (protocol.equals("/multistream/1.0.0")) {
            stream.writeAsync(ArrayUtils.encodeProtocol(protocol));
            return;
        }
        ProtocolHandler handler = host.protocols.get(protocol);
        if (handler == null) {
            stream.writeAsync(ArrayUtils.encodeProtocol("na"));
            return;
        }
        stream.setAttribute(handler, "PROTOCOL");
        // the peer id its connection's certificate was checked against (none on an inbound one)
        stream.setAttribute(stream.getConnection().getPeerId(), "PEER");
        handler.handshake(stream);
    }

    @Override
    public void onData(ProtocolStream stream, ByteBuffer data) throws Exception {
        ProtocolHandler handler = (ProtocolHandler) stream.getAttribute("PROTOCOL");
        if (handler == null) {
            throw new Exception("no protocol selected");
        }
        handler.handleData(stream, data);
    }

    @Override
    public void onError(ProtocolStream stream, Throwable throwable) {
        stream.close();
    }

    @Override
    public void onClose() {
    }
}
