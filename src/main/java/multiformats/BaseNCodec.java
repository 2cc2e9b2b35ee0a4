package multiformats;

import java.nio.charset.StandardCharsets;

public abstract class BaseNCodec {
    /**
     * Pad byte.
     */
    public final byte pad = '=';
    /**
     * Line length; always 0.
     */
    public final int lineLength;

    /**
     * Whatever value is passed is ignored.
     */
    public BaseNCodec(final int lineLength) {
        this.lineLength = 0;
    }

    /**
     * Returns the context's buffer if it has room for {@code minCapacity} more bytes. Otherwise
     * creates a new 8192 byte buffer, or replaces the existing one with a copy of twice its size.
     *
     * @param minCapacity
     *            The minimum free space needed.
     * @param context
     *            the context to be used
     * @return the context's buffer
     */
    public static byte[] ensureBufferSize(final int minCapacity, final CodecState context) {
        if (context.buffer == null) {
            context.buffer = new byte[8192];
            // A new buffer resets both positions, since readResults drops the buffer only after
            // everything up to pos was read.
            context.pos = 0;
            context.readPos = 0;

        } else if (context.buffer.length < context.pos + minCapacity) {
            // Otherwise, double the size of the buffer.
            byte[] b = new byte[context.buffer.length * 2];
            // Copying to offset 0 keeps pos and readPos valid in the larger buffer.
            System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
            context.buffer = b;
        }
        return context.buffer;
    }

    /**
     * Copies buffered data into the start of the provided byte[] array, up to a maximum of
     * cAvail bytes. Releases the buffer once all of it has been read.
     *
     * @param c
     *            byte[] array to extract the buffered data into.
     * @param cAvail
     *            amount of bytes we're allowed to extract. may be 0 (in which case no bytes are
     *            extracted).
     * @param context
     *            the context to be used
     */
    public static void readResults(final byte[] c, final int cAvail, final CodecState context) {
        if (context.buffer != null) {
            // Never copies more than is buffered, even if cAvail is larger; data always lands at
            // c[0].
            final int len = Math.min(context.pos - context.readPos, cAvail);
            System.arraycopy(context.buffer, context.readPos, c, 0, len);
            context.readPos += len;
            if (context.readPos >= context.pos) {
                // Dropping the drained buffer makes the next ensureBufferSize start a fresh one at
                // position 0.
                context.buffer = null;
            }
        }
    }

    /**
     * Decodes the UTF-8 bytes of a string.
     *
     * @param pObject
     *            String to decode
     * @return A byte[] containing the decoded data, or the empty input unchanged.
     */
    public byte[] decode(final String pObject)   {
        byte[] input= pObject.getBytes(StandardCharsets.UTF_8);
        if (input != null && input.length != 0) {
            final CodecState context = new CodecState();
            decode(input, input.length, context);
            // Notify decode buffer that we've reached EOF.
            decode(input, -1, context);
            // readPos is still 0 in a fresh context, so pos is the whole output size.
            final int size = context.pos;
            input = new byte[size];
            readResults(input, size, context);
        }
        // An empty string yields its empty byte array with no decoding pass.
        return input;
    }

    /**
     * Encodes the given bytes into the context's buffer. A negative length signals EOF.
     *
     * @param length
     *            How many bytes to encode.
     * @param context
     *            the context to be used
     */
    public abstract void encode(final byte[] inBuffer, int length, final CodecState context);

    /**
     * Encodes all the given data, signals EOF to the encoder and returns the encoded bytes.
     *
     * @param inArray
     *            byte[] of data to encode
     *
     * @return byte[] containing encoded data, or the null or empty input unchanged.
     */
    public byte[] encode(final byte[] inArray) {
        if (inArray == null || inArray.length == 0) {
            return inArray;
        }
        final int length= inArray.length;
        if (inArray.length == 0) {
            return inArray;
        }
        final CodecState context = new CodecState();
        encode(inArray, length, context);
        // one last time to flush bitbuffer
        encode(inArray, -1, context);

        // If the subclass wrote nothing, the buffer stays null and both positions are 0, giving an
        // empty result.
        final byte[] buffer = new byte[context.pos - context.readPos];
        readResults(buffer, buffer.length, context);
        return buffer;
    }

    /**
     * Decodes the given bytes into the context's buffer. A negative length signals EOF.
     *
     * @param inArray
     *            byte[] of encoded data to decode
     * @param length
     *            Number of bytes to process.
     * @param context
     *            the context to be used
     */
    public abstract void decode(final byte[] inArray, int length, final CodecState context);
}
