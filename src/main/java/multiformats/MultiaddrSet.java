/*
 * Hash set of addresses, deduplicated by peer ID and component contents.
 */
package multiformats;

import java.util.HashSet;

public final class MultiaddrSet extends HashSet<Multiaddr> {
}
