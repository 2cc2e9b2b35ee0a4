package auth;

/** A value with the kind it was made for (NoiseHandshake: 29, the remote peer's id). */
public final class AuthPath {
    public final int kind;
    public final Object value;

    public AuthPath(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
