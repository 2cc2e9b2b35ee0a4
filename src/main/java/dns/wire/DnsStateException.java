/*
 * Abstract unchecked exception that stores its text only in the field message.
 */
package dns.wire;

public abstract class DnsStateException extends IllegalStateException {

    public final String message;

    public DnsStateException(String message) {
        this.message = message;
    }
}
