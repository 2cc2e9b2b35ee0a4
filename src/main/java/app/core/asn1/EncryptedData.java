package app.core.asn1;

import java.io.IOException;
import java.util.Enumeration;

import m5.e1_2;
import m5.g_2;
import m5.o_2;
import m5.t0_2;
import m5.w_2;
import m5.z_2;

public final class EncryptedData extends o_2 {
    public final AlgorithmWithParams algorithm;
    public final t0_2 data;

    /**
     * Requires exactly two elements, read in order: algorithm, then data. Any other size throws
     * IllegalArgumentException.
     */
    public EncryptedData(z_2 sequence) {
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        Enumeration elements = sequence.x();
        this.algorithm = AlgorithmWithParams.getInstance(elements.nextElement());
        this.data = t0_2.w(elements.nextElement());
    }

    /**
     * Wraps content in t0_2; this constructor is declared to throw IOException.
     */
    public EncryptedData(AlgorithmWithParams algorithmWithParams, o_2 content) throws IOException {
        this.data = new t0_2(content);
        this.algorithm = algorithmWithParams;
    }

    public EncryptedData(AlgorithmWithParams algorithmWithParams, byte[] bytes) {
        this.data = new t0_2(bytes);
        this.algorithm = algorithmWithParams;
    }

    public static EncryptedData getInstance(Object obj) {
        if (obj instanceof EncryptedData) {
            return (EncryptedData) obj;
        }
        if (obj != null) {
            return new EncryptedData(z_2.v(obj));
        }
        return null;
    }

    @Override
    public w_2 d() {
        // Writes algorithm before data, the same order the sequence constructor reads them back.
        g_2 vector = new g_2(2);
        vector.a(this.algorithm);
        vector.a(this.data);
        return new e1_2(vector, 0);
    }

    /**
     * Parses this.data.v() with w_2.q; it is declared to throw IOException.
     */
    public w_2 getContent() throws IOException {
        return w_2.q(this.data.v());
    }
}
