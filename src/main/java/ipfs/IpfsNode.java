package ipfs;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.Collections;

import errors.MultiaddrException;

/**
 * The node's shape as the files screen calls it; the node issue gives it its keys, host and QUIC
 * server, and with them real listen addresses (none until then).
 */
public final class IpfsNode {
    public static volatile IpfsNode INSTANCE = null;
    public final Server server = new Server();

    public static IpfsNode getInstance(Context context)
            throws IOException, GeneralSecurityException, MultiaddrException {
        if (INSTANCE == null) {
            synchronized (IpfsNode.class) {
                if (INSTANCE == null) {
                    INSTANCE = new IpfsNode();
                }
            }
        }
        return INSTANCE;
    }

    public static final class Server {
        public Collection<Object> listenAddresses() {
            return Collections.emptyList();
        }
    }
}
