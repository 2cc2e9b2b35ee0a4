/*
 * Like BinaryPayload, but passes false to the SPHINCS parameters, marking public key data; the
 * bytes are copied as well.
 */
package app.payload;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

public final class BinaryPayloadAlt extends SPHINCSKeyParameters {
	public final byte[] bytes;

	public BinaryPayloadAlt(String treeDigest, byte[] keyData) {
		super(false, treeDigest);
		this.bytes = Arrays.clone(keyData);
	}
}
