package multiformats;

/**
 * One part of a multiaddr: a {@link Protocol} or the value that follows it.
 */
public interface Component {
}
