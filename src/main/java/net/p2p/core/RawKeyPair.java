/*
 * Holds raw private and public key bytes; the constructor takes the public bytes first.
 */
package net.p2p.core;

public final class RawKeyPair {
    public final byte[] privateBytes;
    public final byte[] publicBytes;

    public RawKeyPair(byte[] publicBytes, byte[] privateBytes) {
        this.publicBytes = publicBytes;
        this.privateBytes = privateBytes;
    }
}
