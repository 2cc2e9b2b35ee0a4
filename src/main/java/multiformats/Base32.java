/*
 * Encodes and decodes in chunks. CodecState carries the bit work area, the count of bytes or
 * characters in the current block and the output position between calls, so a stream can be fed in
 * pieces. A call with negative length marks end of input: encode then writes the partial block
 * with padding, and decode writes the whole bytes of a partial block. After eof, further calls do
 * nothing.
 */
package multiformats;

import java.util.Arrays;

/**
 * RFC 4648 Base32 on the BaseNCodec framework: 5 bytes become 8 characters, a short last block is
 * padded with '='. Decoding takes upper or lower case and stops at the first pad.
 */
public final class Base32 extends BaseNCodec {
    private static final byte[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".getBytes();
    /**
     * Maps an ASCII code to its 5-bit value, upper and lower case alike. -1 marks every other
     * code, and bytes above 127 are rejected before lookup.
     */
    private static final int[] INDEXES = new int[128];

    static {
        Arrays.fill(INDEXES, -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            INDEXES[ALPHABET[i]] = i;
            INDEXES[Character.toLowerCase(ALPHABET[i])] = i;
        }
    }

    public Base32() {
        super(0);
    }

    @Override
    public void encode(final byte[] inBuffer, int length, final CodecState context) {
        if (context.eof) {
            return;
        }
        if (length < 0) {
            context.eof = true;
            if (context.modulus == 0) {
                return;
            }
            // modulus holds 1 to 4 leftover bytes. With 1 byte, bits is 8 and chars is 2: shift 3
            // gives the top 5 bits, shift -2 moves the low 3 bits up with two zero bits, and then
            // 6 pads fill the block to 8.
            byte[] buffer = ensureBufferSize(8, context);
            int bits = context.modulus * 8;
            int chars = (bits + 4) / 5;
            for (int i = 1; i <= chars; i++) {
                int shift = bits - 5 * i;
                long index = shift >= 0 ? context.lbitWorkArea >> shift : context.lbitWorkArea << -shift;
                buffer[context.pos++] = ALPHABET[(int) index & 31];
            }
            for (int i = chars; i < 8; i++) {
                buffer[context.pos++] = pad;
            }
            return;
        }
        for (int i = 0; i < length; i++) {
            byte[] buffer = ensureBufferSize(8, context);
            // Each byte enters the low end of the work area. On every fifth byte the last 40 bits
            // go out as 8 characters, and the mask of 31 drops the older bits above them.
            context.modulus = (context.modulus + 1) % 5;
            context.lbitWorkArea = (context.lbitWorkArea << 8) | (inBuffer[i] & 0xFF);
            if (context.modulus == 0) {
                for (int shift = 35; shift >= 0; shift -= 5) {
                    buffer[context.pos++] = ALPHABET[(int) (context.lbitWorkArea >> shift) & 31];
                }
            }
        }
    }

    @Override
    public void decode(final byte[] inArray, int length, final CodecState context) {
        if (context.eof) {
            return;
        }
        if (length < 0) {
            context.eof = true;
        }
        for (int i = 0; i < length; i++) {
            byte b = inArray[i];
            // A pad ends decoding, and any characters after it in this chunk are dropped.
            if (b == pad) {
                context.eof = true;
                break;
            }
            int value = b >= 0 ? INDEXES[b] : -1;
            if (value < 0) {
                throw new IllegalArgumentException("Invalid character in base 32: " + (char) b);
            }
            byte[] buffer = ensureBufferSize(5, context);
            context.modulus = (context.modulus + 1) % 8;
            context.lbitWorkArea = (context.lbitWorkArea << 5) | value;
            if (context.modulus == 0) {
                for (int shift = 32; shift >= 0; shift -= 8) {
                    buffer[context.pos++] = (byte) (context.lbitWorkArea >> shift);
                }
            }
        }
        if (context.eof && context.modulus > 0) {
            // the last block's whole bytes; the bits left below them are padding
            int bytes = context.modulus * 5 / 8;
            // For example, 4 characters hold 20 bits: bytes is 2 and extra is 4, so the bytes are
            // taken at shifts 12 and 4.
            int extra = context.modulus * 5 - bytes * 8;
            byte[] buffer = ensureBufferSize(5, context);
            for (int k = bytes - 1; k >= 0; k--) {
                buffer[context.pos++] = (byte) (context.lbitWorkArea >> (extra + 8 * k));
            }
        }
    }
}
