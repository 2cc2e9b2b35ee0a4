package dns.wire;

public final class NameHolder {

    public final Protocol name;

    public NameHolder(Protocol protocol) {
        this.name = protocol;
    }

    /**
     * Delegates to the wrapped name; a null name throws here.
     */
    @Override
    public final String toString() {
        return this.name.toString();
    }
}
