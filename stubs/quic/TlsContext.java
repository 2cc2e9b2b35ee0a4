package quic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stands in for the TLS library fork's server engine state of one connection: the extensions it will send. */
public final class TlsContext {
    public final List<tech.kwik.agent15.extension.Extension> extensions = new CopyOnWriteArrayList<>();
}
