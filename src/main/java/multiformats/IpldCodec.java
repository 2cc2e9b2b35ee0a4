/*
 * Lists the supported content codecs with their numeric codes and maps codes back to constants
 * through a lookup table filled once, when the enum initializes.
 */
package multiformats;

import android.util.SparseArray;

import androidx.annotation.NonNull;

public enum IpldCodec {
    IDENTITY(0x00),
    RAW(0x55),
    DagProtobuf(0x70),
    DagCbor(0x71),
    Libp2pKey(0x72);

    public final static SparseArray<IpldCodec> BY_CODE = new SparseArray<>();

    static {
        for (IpldCodec codec : values()) {
            BY_CODE.put(codec.code, codec);
        }
    }

    public final int code;

    IpldCodec(int code) {
        this.code = code;
    }

    @NonNull
    public static IpldCodec fromCode(int code) {
        // An unknown code throws instead of returning null, so Cid parsing fails on an
        // unrecognised codec.
        IpldCodec ipldCodec = BY_CODE.get(code);
        if (ipldCodec == null) {
            throw new IllegalStateException("No IPLD with codec: " + code);
        } else {
            return ipldCodec;
        }
    }

}
