/*
 * Function whose action depends on kind. Kind 0 adds a server name extension for the given domain
 * to the connection's TLS extensions and returns the domain unchanged. Any other kind updates the
 * connection's selectedValue with a StringUpdater built from the input and returns the updated
 * value.
 */
package quic;

import tech.kwik.agent15.extension.ServerNameExtension;
import ops.StringUpdater;

import java.util.function.Function;

public final class StringMapper implements Function {
    public final int kind;
    public final ServerConnection connection;

    public StringMapper(ServerConnection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public Object apply(Object object) {
        switch (this.kind) {
            case 0:
                String domain = (String) object;
                ServerNameExtension extension = new ServerNameExtension(domain);
                connection.tlsContext.extensions.add(extension);
                return domain;
            default: {
                String value = (String) object;
                StringUpdater updater = new StringUpdater(1, value);
                return this.connection.selectedValue.updateAndGet(updater);
            }
        }
    }
}
