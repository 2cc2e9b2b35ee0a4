package multiformats;

/**
 * The multibase encodings, by the prefix character of their text.
 */
public enum MessageFactory {
    Base32('b'),
    Base58BTC('z');

    public final char prefix;

    MessageFactory(char prefix) {
        this.prefix = prefix;
    }

    public static MessageFactory fromPrefix(char prefix) {
        for (MessageFactory base : values()) {
            if (base.prefix == prefix) {
                return base;
            }
        }
        throw new IllegalStateException("Unknown multibase prefix: " + prefix);
    }
}
