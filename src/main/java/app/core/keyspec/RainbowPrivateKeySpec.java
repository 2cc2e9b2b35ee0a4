/*
 * Holds the arrays of a Rainbow private key as a KeySpec: two sets of quadratic coefficients with
 * their constants, a sizes array and the layer objects. The constructor stores each reference
 * exactly as passed, with no copying and no length checks.
 */
package app.core.keyspec;

import java.security.spec.KeySpec;

import org.bouncycastle.pqc.crypto.rainbow.Layer;

public final class RainbowPrivateKeySpec implements KeySpec {
    public final short[] constants1;
    public final short[] constants2;
    public final Layer[] invertibleMatrices;
    public final short[][] quadCoeffs1;
    public final short[][] quadCoeffs2;
    public final int[] sizes;

    public RainbowPrivateKeySpec(short[][] quadCoeffs1, short[] constants1, short[][] quadCoeffs2, short[] constants2, int[] sizes, Layer[] invertibleMatrices) {
        this.quadCoeffs1 = quadCoeffs1;
        this.constants1 = constants1;
        this.quadCoeffs2 = quadCoeffs2;
        this.constants2 = constants2;
        this.sizes = sizes;
        this.invertibleMatrices = invertibleMatrices;
    }
}
