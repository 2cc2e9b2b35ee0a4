/*
 * Holds the port of a udp multiaddr component as an int; equality and hash go by that value, and
 * its text is the plain decimal number.
 */
package multiformats;

/**
 * The port of a udp component.
 */
public final class IntComponent implements Component {
    public final int value;

    public IntComponent(int value) {
        this.value = value;
    }

    public boolean equals(Object o) {
        return o instanceof IntComponent && value == ((IntComponent) o).value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        return Integer.toString(value);
    }
}
