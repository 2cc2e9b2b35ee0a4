package multiformats;

/**
 * The host name of a dns, dns4, dns6 or dnsaddr component.
 */
public final class StringComponent implements Component {
    public final String value;

    public StringComponent(String value) {
        this.value = value;
    }

    public boolean equals(Object o) {
        return o instanceof StringComponent && value.equals(((StringComponent) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value;
    }
}
