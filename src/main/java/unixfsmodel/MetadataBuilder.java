package unixfsmodel;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import belrenia.pb.Belrenia$Metadata;

public final class MetadataBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MetadataBuilder() {
        super(Belrenia$Metadata.getDefaultInstance());
    }
}
