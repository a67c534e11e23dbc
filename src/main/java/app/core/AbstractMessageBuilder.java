package app.core;

/**
 * Base builder for {@link GeneratedMessageBase} messages. Subclasses implement merging from a message of the
 * same type ({@link #mergeFromMessage}) and from a byte range, with or without an extension registry.
 */
public abstract class AbstractMessageBuilder<MessageType extends GeneratedMessageBase<MessageType, BuilderType>,
		BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
		implements MessageLiteBuilder {
	public AbstractMessageBuilder() {
	}

	@Override
	public final MessageLiteBuilder mergeFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Merges the whole array, offset 0 to data.length. A null array throws
		// NullPointerException before the subclass runs.
		mergeFromBytesWithRegistry(data, 0, data.length, extensionRegistry);
		return this;
	}

	@Override
	public final MessageLiteBuilder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
		mergeFromBytes(data, 0, data.length);
		return this;
	}

	public abstract BuilderType mergeFromBytes(byte[] arg1, int arg2, int arg3) throws InvalidProtocolBufferException;
	public abstract BuilderType mergeFromBytesWithRegistry(byte[] arg1, int arg2, int arg3, ExtensionRegistryLite arg4) throws InvalidProtocolBufferException;

	public abstract BuilderType mergeFromMessage(MessageType arg1);

	@Override
	public final MessageLiteBuilder mergeFrom(MessageLite other) {
		// isInstance compares against the runtime class of this builder's default instance, so
		// subclasses pass too. A null or differently typed message is rejected whole, never partly
		// merged.
		if(this.getDefaultInstanceForType().getClass().isInstance(other)) {
			return mergeFromMessage((MessageType) (GeneratedMessageBase)other);
		}
		throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
	}
}
