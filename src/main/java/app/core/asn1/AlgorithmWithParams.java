package app.core.asn1;

import m5.e1_2;
import m5.f_2;
import m5.g_2;
import m5.o_2;
import m5.r_2;
import m5.w_2;
import m5.z_2;

public final class AlgorithmWithParams extends o_2 {
    public final r_2 algorithm;
    public f_2 parameters;

    public AlgorithmWithParams(r_2 algorithm) {
        this.algorithm = algorithm;
    }

    public AlgorithmWithParams(r_2 algorithm, o_2 parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Accepts only one or two elements: algorithm first, optional parameters second. Any other
     * size throws IllegalArgumentException.
     */
    public AlgorithmWithParams(z_2 sequence) {
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.algorithm = r_2.v(sequence.w(0));
        // Parameters stay null when absent, and d() then omits them.
        this.parameters = sequence.size() == 2 ? sequence.w(1) : null;
    }

    /**
     * Returns obj itself if it is already this type, null for null, and otherwise parses it as a
     * sequence.
     */
    public static AlgorithmWithParams getInstance(Object obj) {
        if (obj instanceof AlgorithmWithParams) {
            return (AlgorithmWithParams) obj;
        }
        if (obj != null) {
            return new AlgorithmWithParams(z_2.v(obj));
        }
        return null;
    }

    @Override
    public w_2 d() {
        g_2 vector = new g_2(2);
        vector.a(this.algorithm);
        f_2 params = this.parameters;
        if (params != null) {
            vector.a(params);
        }
        return new e1_2(vector, 0);
    }
}
