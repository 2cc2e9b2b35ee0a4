package multiformats;

import androidx.annotation.NonNull;

import java.util.Arrays;

import lombok.SneakyThrows;

public abstract class Base58 {
    public static final char[] ALPHABET =
            "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray();
    public static final char ZERO = ALPHABET[0];

    public static final int[] INDEXES = new int[128];

    static {
        Arrays.fill(INDEXES, -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            INDEXES[ALPHABET[i]] = i;
        }
    }

    @NonNull
    @SneakyThrows
    public static byte[] decode(@NonNull String base58) {
        if (base58.length() == 0) {
            return new byte[0];
        }

        // Convert the base58-encoded ASCII chars to a base58 byte sequence (base58 digits).
        byte[] input58 = new byte[base58.length()];
        for (int i = 0; i < base58.length(); ++i) {
            char c = base58.charAt(i);
            // Characters at 128 or above would index past INDEXES, so they are rejected before the
            // lookup.
            int digit = c < 128 ? INDEXES[c] : -1;
            if (digit < 0) {
                // Thrown through @SneakyThrows, so callers see no declared checked exception.
                throw new Exception("InvalidCharacter in base 58");
            }
            input58[i] = (byte) digit;
        }
        // Count leading zeroes.
        int zeros = 0;
        while (zeros < input58.length && input58[zeros] == 0) {
            ++zeros;
        }
        // Convert base-58 digits to base-256 digits.
        byte[] decoded = new byte[base58.length()];
        int outputStart = decoded.length;
        for (int inputStart = zeros; inputStart < input58.length; ) {
            // long division of the remaining base-58 digits by 256
            int remainder = 0;
            for (int i = inputStart; i < input58.length; i++) {
                int temp = remainder * 58 + (input58[i] & 0xFF);
                input58[i] = (byte) (temp / 256);
                remainder = temp % 256;
            }
            decoded[--outputStart] = (byte) remainder;
            // Once the leading digit drops to 0 it is skipped in later divisions.
            if (input58[inputStart] == 0) {
                ++inputStart;
            }
        }
        // Ignore extra leading zeroes.
        while (outputStart < decoded.length && decoded[outputStart] == 0) {
            ++outputStart;
        }
        // Stepping back by zeros restores one 0x00 byte per leading '1'; "112" decodes to {0, 0,
        // 1}.
        return Arrays.copyOfRange(decoded, outputStart - zeros, decoded.length);
    }

    @NonNull
    public static String encode(@NonNull byte[] input) {
        if (input.length == 0) {
            return "";
        }

        // Count leading zeroes
        int zeros = 0;
        while (zeros < input.length && input[zeros] == 0) {
            ++zeros;
        }
        // Convert base-256 digits to base-58 digits (plus conversion to ASCII characters)
        input = Arrays.copyOf(input, input.length); // since we modify it in-place
        // Each byte needs at most log(256)/log(58), about 1.37 base-58 digits, so twice the input
        // length always fits.
        char[] encoded = new char[input.length * 2];
        int outputStart = encoded.length;
        for (int inputStart = zeros; inputStart < input.length; ) {
            // long division of the remaining base-256 digits by 58
            int remainder = 0;
            for (int i = inputStart; i < input.length; i++) {
                int temp = remainder * 256 + (input[i] & 0xFF);
                input[i] = (byte) (temp / 58);
                remainder = temp % 58;
            }
            encoded[--outputStart] = ALPHABET[(byte) remainder];
            if (input[inputStart] == 0) {
                ++inputStart;
            }
        }
        // Preserve exactly as many leading encoded zeros in output as there were leading
        // zeros in input.
        while (outputStart < encoded.length && encoded[outputStart] == ZERO) {
            ++outputStart;
        }
        // Leading zero bytes become ZERO characters: {0, 0, 1} encodes as "112".
        while (--zeros >= 0) {
            encoded[--outputStart] = ZERO;
        }
        // Return encoded string (including encoded leading zeros).
        return new String(encoded, outputStart, encoded.length - outputStart);
    }
}
