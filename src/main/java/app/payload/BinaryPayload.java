/*
 * Holds key bytes as private SPHINCS key parameters, copying the array so later changes by the
 * caller don't reach it.
 */
package app.payload;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

public final class BinaryPayload extends SPHINCSKeyParameters {
	public final byte[] bytes;

	public BinaryPayload(String treeDigest, byte[] keyData) {
		super(true, treeDigest);
		this.bytes = Arrays.clone(keyData);
	}
}
