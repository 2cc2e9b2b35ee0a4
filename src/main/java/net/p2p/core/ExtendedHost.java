/*
 * Subtype of Host that adds no methods of its own.
 */
package net.p2p.core;

public interface ExtendedHost extends Host {

}
