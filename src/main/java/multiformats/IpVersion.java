/*
 * Selects which IP families isUsableFor accepts; IPv4v6 accepts both.
 */
package multiformats;

public enum IpVersion {
    IPv4,
    IPv6,
    IPv4v6 // both
}
