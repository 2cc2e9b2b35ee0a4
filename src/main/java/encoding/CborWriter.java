package encoding;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes CBOR heads (RFC 8949) in their shortest form.
 */
public final class CborWriter {
    public final OutputStream output;

    public CborWriter(OutputStream output) {
        this.output = output;
    }

    // majorType is already shifted (0x00, 0x20 ... 0xE0); the argument is unsigned
    public void writeTypeAndLength(int majorType, long length) throws IOException {
        if (length >= 0 && length < 24) {
            output.write(majorType | (int) length);
            return;
        }
        int bytes = length >= 0 && length < 0x100 ? 1 : length >= 0 && length < 0x10000 ? 2 :
                length >= 0 && length < 0x100000000L ? 4 : 8;
        output.write(majorType | 24 + Integer.numberOfTrailingZeros(bytes));
        for (int i = bytes - 1; i >= 0; i--) {
            output.write((int) (length >>> 8 * i));
        }
    }

    // majorType is not shifted (2 bytes, 3 text); null is written as empty
    public void writeTypeAndBytes(int majorType, byte[] bytes) throws IOException {
        writeTypeAndLength(majorType << 5, bytes == null ? 0 : bytes.length);
        if (bytes != null) {
            output.write(bytes);
        }
    }
}
