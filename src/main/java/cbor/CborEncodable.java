package cbor;

import encoding.CborWriter;

/**
 * A DAG-CBOR value that writes itself.
 */
public interface CborEncodable {
    void encode(CborWriter writer);
}
