package app.payload;

import util.ArrayUtils;

public final class BinaryPayloadAlt extends entry.ByteEntry {
	public final byte[] bytes;

	public BinaryPayloadAlt(String str, byte[] bArr) {
		// Differs from BinaryPayload only in passing false as the first argument.
		super(false, str, 1);
		this.bytes = ArrayUtils.copy(bArr);
	}
}
