/*
 * Holds a Rainbow public key as a KeySpec: a variable count, two coefficient matrices and a
 * vector, each stored by reference as passed.
 */
package app.core.keyspec;

import java.security.spec.KeySpec;

public final class RainbowPublicKeySpec implements KeySpec {
    public final int numVars;
    public final short[][] matrixA;
    public final short[][] matrixB;
    public final short[] vectorC;

    public RainbowPublicKeySpec(int numVars, short[][] matrixA, short[][] matrixB, short[] vectorC) {
        this.numVars = numVars;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vectorC = vectorC;
    }
}
