package handlers;

import java.util.function.Function;

import net.p2p.core.ProtocolStream;

/**
 * Applied to the stream once a request or reply is written (kinds 14, 15, 18, 20 to 24: the write
 * chains of the protocols): this side has said all it says on the stream, so its writing ends; yields
 * the future of the stream's end.
 */
public final class ResponseMapper implements Function {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        ProtocolStream stream = (ProtocolStream) value;
        stream.close();
        return stream.getCloseFuture();
    }
}
