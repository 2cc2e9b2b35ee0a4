/*
 * Joins Host with Closeable, so a host can be released with try-with-resources.
 */
package net.p2p.core;

import java.io.Closeable;

public interface ClosableHost extends Host, Closeable {
}
