/*
 * Feeds QUIC STREAM frames to a FrameReader through a Channel, out of order and cut at awkward
 * offsets, and records each listener callback as a string. The first test sends
 * varint-length-prefixed payloads and expects newline-terminated ones as protocol requests and the
 * others as data. The second registers a StreamProvider under "TRANSPORT" and sends two-byte
 * lengths. There it expects the messages and then a close when the rest of the bytes do not form a
 * valid frame.
 */
package framing;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.mux.Channel;
import app.session.QuicVersion;
import app.session.ResultMapper;
import frame.StreamFrame;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;
import net.p2p.core.StreamProvider;

public class FrameReaderTest {
    /**
     * Callbacks in the order the reader made them, compared whole at the end of each test.
     */
    private final List<String> heard = new ArrayList<>();

    private final StreamListener listener = new StreamListener() {
        @Override
        public void onRequest(ProtocolStream access, String protocol) {
            heard.add("request " + protocol);
        }

        @Override
        public void onData(ProtocolStream stream, ByteBuffer data) {
            // Only size and first and last byte are recorded, which is enough to tell the messages
            // apart without comparing whole arrays.
            heard.add("data " + data.capacity() + " " + data.array()[0] + ".." + data.array()[data.capacity() - 1]);
        }

        @Override
        public void onError(ProtocolStream access, Throwable throwable) {
            heard.add("error");
        }

        @Override
        public void onClose() {
            heard.add("close");
        }
    };

    private final FrameReader reader = new FrameReader(listener);
    /**
     * The reader sits inside the ResultMapper given to this channel, so frames handed to the
     * channel reach the reader's listener.
     */
    private final Channel channel = new Channel(null, QuicVersion.QUIC_version_1, 0, null, null,
            new ResultMapper(1, reader));

    /**
     * Writes an unsigned LEB128 varint: seven bits per byte, low bits first, high bit set on every
     * byte but the last. For example, 300 becomes 0xAC 0x02, and 20000 becomes 0xA0 0x9C 0x01.
     */
    private static void varint(ByteArrayOutputStream out, int value) {
        while (value >= 0x80) {
            out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    private static byte[] line(String text) {
        // The newline belongs to the payload, which is why the length written before each protocol
        // is length() + 1.
        return (text + "\n").getBytes();
    }

    /** Sends the bytes as STREAM frames cut at the given offsets, the later half before the earlier. */
    private void receive(byte[] bytes, int... cuts) {
        List<StreamFrame> frames = new ArrayList<>();
        int from = 0;
        for (int i = 0; i <= cuts.length; i++) {
            int to = i < cuts.length ? cuts[i] : bytes.length;
            // Each frame carries its stream offset so the channel can reorder the pieces, and only
            // the piece ending at bytes.length carries the final flag.
            frames.add(new StreamFrame(0, from, Arrays.copyOfRange(bytes, from, to), to == bytes.length));
            from = to;
        }
        // With nine frames, indices 8 down to 4 go first and then 0 to 3, so the channel must
        // buffer data ahead of the missing start.
        for (int i = frames.size() - 1; i >= frames.size() / 2; i--) channel.handleFrame(frames.get(i));
        for (int i = 0; i < frames.size() / 2; i++) channel.handleFrame(frames.get(i));
    }

    @Test
    public void splitsAStreamCutAtOddPlacesIntoProtocolLinesAndMessages() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String protocol : new String[]{"/multistream/1.0.0", "/ipfs/id/1.0.0"}) {
            // "/multistream/1.0.0" is 18 characters, so its prefix is 19 and fits in one byte.
            varint(out, protocol.length() + 1);
            out.writeBytes(line(protocol));
        }
        byte[] message = new byte[300];
        message[0] = 7;
        message[299] = 9;
        // prefixAt is the offset of the 300 length prefix; the cut at prefixAt + 1 falls between
        // its two bytes.
        int prefixAt = out.size();
        varint(out, 300);
        out.writeBytes(message);
        varint(out, 3);
        out.writeBytes(line("na"));
        // longAt is the offset of the three-byte 20000 prefix; longAt - 2 falls inside "na\n".
        int longAt = out.size();
        varint(out, 20000);
        out.writeBytes(new byte[20000]);
        // cuts inside a line, right after a prefix, between the two bytes of the 300 prefix and after two
        // of the three bytes of the 20000 prefix
        receive(out.toByteArray(), 1, 7, 20, prefixAt + 1, prefixAt + 150, longAt - 2, longAt + 2);

        // "na" ends in a newline and is reported as a request without it; the 300-byte message
        // ends in 9 and comes back as data.
        assertEquals(List.of("request /multistream/1.0.0", "request /ipfs/id/1.0.0", "data 300 7..9",
                "request na", "data 20000 0..0"), heard);
    }

    @Test
    public void readsTwoByteLengthsOfTheStreamsTransportAndClosesOnABadFrame() {
        // With a StreamProvider stored under "TRANSPORT", the reader reads two-byte lengths
        // instead of varints.
        channel.attributes.put("TRANSPORT", new StreamProvider() {
            public ProtocolStream getStream() {
                return null;
            }

            public int getStreamCount() {
                return 1;
            }

            public int type() {
                return 1;
            }
        });
        // This is length 4 with bytes 1 to 4, then length 1 with byte 5, then 0, 0, 9, which ends
        // in close. The cut at 1 splits the first length, and the cut at 7 falls right after the
        // first message.
        byte[] bytes = {0, 4, 1, 2, 3, 4, 0, 1, 5, 0, 0, 9};
        receive(bytes, 1, 7);
        assertEquals(List.of("data 4 1..4", "data 1 5..5", "close"), heard);
    }
}
