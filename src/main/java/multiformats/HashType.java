package multiformats;

/**
 * Multihash functions: the multicodec code and the digest length (-1: any length).
 */
public enum HashType {
    id(0x00, -1),
    sha2_256(0x12, 32);

    public final int code;
    public final int length;

    HashType(int code, int length) {
        this.code = code;
        this.length = length;
    }

    public static HashType fromCode(int code) {
        for (HashType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalStateException("Unknown multihash type: " + code);
    }
}
