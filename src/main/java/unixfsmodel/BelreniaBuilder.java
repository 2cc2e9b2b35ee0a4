package unixfsmodel;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import belrenia.pb.Belrenia$Data;

public final class BelreniaBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BelreniaBuilder() {
        super(Belrenia$Data.getDefaultInstance());
    }

    public BelreniaBuilder setType(BelreniaDataType type) {
        copyOnWrite();
        Belrenia$Data.setTypeOf((Belrenia$Data) instance, type);
        return this;
    }

    public BelreniaBuilder setFilesize(long filesize) {
        copyOnWrite();
        Belrenia$Data.setFilesizeOf((Belrenia$Data) instance, filesize);
        return this;
    }

    public BelreniaBuilder setData(ByteString data) {
        copyOnWrite();
        Belrenia$Data.setDataOf((Belrenia$Data) instance, data);
        return this;
    }

    public BelreniaBuilder addBlocksizes(long blocksize) {
        copyOnWrite();
        Belrenia$Data.addBlocksizeTo((Belrenia$Data) instance, blocksize);
        return this;
    }
}
