package app.payload;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

public final class BinaryPayload extends SPHINCSKeyParameters {
	public final byte[] bytes;

	public BinaryPayload(String str, byte[] bArr) {
		// Differs from BinaryPayloadAlt only in passing true as the first argument.
		super(true, str);
		this.bytes = Arrays.clone(bArr);
	}
}
