/*
 * Fluent builder for Unixfs$Data. Each setter first calls copyOnWrite so the builder writes to its
 * own mutable copy of the message. It then writes the one field through a static helper on
 * Unixfs$Data and returns this, so calls can be chained before build.
 */
package unixfsmodel;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import unixfs.pb.Unixfs$Data;

public final class UnixfsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UnixfsBuilder() {
        super(Unixfs$Data.getDefaultInstance());
    }

    public UnixfsBuilder setType(UnixfsDataType type) {
        copyOnWrite();
        Unixfs$Data.setTypeOf((Unixfs$Data) instance, type);
        return this;
    }

    public UnixfsBuilder setFilesize(long filesize) {
        copyOnWrite();
        Unixfs$Data.setFilesizeOf((Unixfs$Data) instance, filesize);
        return this;
    }

    public UnixfsBuilder setData(ByteString data) {
        copyOnWrite();
        Unixfs$Data.setDataOf((Unixfs$Data) instance, data);
        return this;
    }

    public UnixfsBuilder addBlocksizes(long blocksize) {
        copyOnWrite();
        Unixfs$Data.addBlocksizeTo((Unixfs$Data) instance, blocksize);
        return this;
    }
}
