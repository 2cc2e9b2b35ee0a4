package multiformats;

/**
 * The multibase encodings, by the prefix character of their text.
 */
public enum Multibase {
    Base32('b'),
    Base58BTC('z');

    public final char prefix;

    Multibase(char prefix) {
        this.prefix = prefix;
    }

    public static Multibase fromPrefix(char prefix) {
        for (Multibase base : values()) {
            if (base.prefix == prefix) {
                return base;
            }
        }
        throw new IllegalStateException("Unknown multibase prefix: " + prefix);
    }
}
