/*
 * Immutable link entry of a content id, name, size and type, compared by value.
 */
package net.p2p.core;

import multiformats.Cid;

import java.util.Objects;

public final class IpfsLink {
    public final Cid cid;
    public final int type;
    public final long size;
    public final String name;

    public IpfsLink(Cid cid, String name, long size, int type) {
        this.cid = cid; // cid of the link

        this.name = name;
        this.size = size;
        this.type = type;
    }

    /**
     * Unlike the constructor, rejects a null name with NullPointerException; the mode argument
     * becomes the type field.
     */
    public static IpfsLink create(Cid cid, String name, long size, int mode) {
        Objects.requireNonNull(name);
        return new IpfsLink(cid, name, size, mode);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        IpfsLink link = (IpfsLink) o;
        // Equality needs the exact same class and all four fields equal; hashCode hashes the same
        // four, so the two stay consistent.
        return size == link.size &&
                type == link.type &&
                cid.equals(link.cid) &&
                name.equals(link.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cid, type, size, name);
    }

    @Override
    public String toString() {
        return "Link{" +
                "cid='" + cid + '\'' +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", type=" + type +
                '}';
    }
}
