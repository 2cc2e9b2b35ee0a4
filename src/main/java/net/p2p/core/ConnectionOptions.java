/*
 * Connection settings: a caller-chosen timeout and relay flag, with the other transport parameters
 * fixed in the super call.
 */
package net.p2p.core;

import app.session.TransportParameters;

public final class ConnectionOptions extends TransportParameters {
    public final boolean useRelay;
    public ConnectionOptions(int timeoutInSeconds, boolean useRelay) {
        super(timeoutInSeconds, 4194304,
                10000, 0);
        this.useRelay = useRelay;
    }
}
