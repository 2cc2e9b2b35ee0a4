package app.payload;

import util.ArrayUtils;

public final class BinaryPayload extends entry.ByteEntry {
	public final byte[] bytes;

	public BinaryPayload(String str, byte[] bArr) {
		// Differs from BinaryPayloadAlt only in passing true as the first argument.
		super(true, str, 1);
		this.bytes = ArrayUtils.copy(bArr);
	}
}
