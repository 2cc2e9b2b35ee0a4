package app.core.merkledag;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares nothing itself; DagLinkBuilder implements it on top of MessageLiteOrBuilder.
 */
public interface DagLinkOrBuilder extends MessageLiteOrBuilder {}
