package unixfsmodel;

import com.google.protobuf.Internal;

/**
 * Data.DataType of UnixFS (proto2: DataTypeVerifier keeps an unknown number out of the message).
 */
public enum UnixfsDataType implements Internal.EnumLite {
    Raw(0),
    Directory(1),
    File(2),
    Metadata(3),
    Symlink(4),
    HAMTShard(5);

    public final int number;

    UnixfsDataType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static UnixfsDataType forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
