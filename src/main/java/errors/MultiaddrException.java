/*
 * Checked exception for multiaddress errors that carries only a message.
 */
package errors;

public class MultiaddrException extends Exception {
    public MultiaddrException(String message) {
        super(message);
    }
}
