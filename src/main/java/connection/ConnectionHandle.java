package connection;

/** A connection to a peer, as its streams hand it out (ProtocolStream.getConnection). */
public class ConnectionHandle {
}
