package app.payload;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

public final class BinaryPayloadAlt extends SPHINCSKeyParameters {
	public final byte[] bytes;

	public BinaryPayloadAlt(String str, byte[] bArr) {
		// Differs from BinaryPayload only in passing false as the first argument.
		super(false, str);
		this.bytes = Arrays.clone(bArr);
	}
}
