/*
 * Builds Dht$Message instances on the protobuf lite builder base, seeded with the message's shared
 * default instance.
 */
package dht.pb;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@link Dht$Message}.
 */
public final class MessageBuilder extends
		GeneratedMessageLite.Builder implements
		MessageLiteOrBuilder {
	public MessageBuilder() {
		// Starting from the default instance, a new builder holds only default field values until
		// fields are set.
		super(Dht$Message.defaultInstance());
	}
}
