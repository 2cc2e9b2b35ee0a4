package net.p2p.core;

/**
 * UNKNOWN covers any NAT not classed as one of the other two.
 */
public enum NatType {
    SYMMETRIC,        // Each request from the same internal IP and port
    // is mapped to a different external IP and port by the NAT.

    RESTRICTED_CONE,  // Requires External IP be required to match the destination IP
    // that you’ve previously sent traffic to
    UNKNOWN
}
