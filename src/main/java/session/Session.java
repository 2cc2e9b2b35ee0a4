package session;

import java.util.concurrent.ConcurrentHashMap;

import app.session.Connection;

/** A multiplexed session over one connection: the base of its stream ids and its attributes. */
public abstract class Session implements Connection {
    public int baseId;
    public final ConcurrentHashMap attributes = new ConcurrentHashMap<>();
}
