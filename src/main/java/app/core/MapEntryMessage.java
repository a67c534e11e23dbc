/*
 * A protobuf-lite message with a string key and a byte-sequence value, both starting empty. The
 * lite runtime reaches it through dynamicMethod, which creates instances and builders, supplies
 * the field table, returns the shared default instance, and lazily creates one parser that every
 * caller shares. The static initializer creates and registers the default instance when the class
 * loads, before dynamicMethod can return it.
 */
package app.core;

public final class MapEntryMessage extends ProtoLiteMessage<MapEntryMessage, MapEntryMessage.Builder> implements ProtoLiteMessageOrBuilder {
    public static final MapEntryMessage DEFAULT_INSTANCE;
    public static volatile ProtoParser<MapEntryMessage> PARSER;
    public String key_ = "";
    public ByteSequence value_ = ByteSequence.EMPTY;

    @Override
    public final Object dynamicMethod(ProtoLiteMessage.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MapEntryMessage();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                // Builds the message info from the default instance and the field names listed in
                // the array.
                return ProtoLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "key_", "value_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: reading the volatile PARSER lets most calls skip the
                // lock, and the second check inside the lock stops two threads from each creating
                // a parser.
                ProtoParser<MapEntryMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (MapEntryMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoLiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized; the matching SET case returns null
                // and stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getKey() {
        return key_;
    }

    public ByteSequence getValue() {
        return value_;
    }

    public static final class Builder extends ProtoLiteMessage.Builder<MapEntryMessage, Builder> implements ProtoLiteMessageOrBuilder {
        /**
         * The argument is not used; this constructor calls the no-argument one, which starts from
         * the default instance.
         */
        public Builder(MapEntrySwitch switchMap) {
            this();
        }

        public Builder() {
            super(MapEntryMessage.getDefaultInstance());
        }
    }

    static {
        MapEntryMessage keyValuePairMessage = new MapEntryMessage();
        DEFAULT_INSTANCE = keyValuePairMessage;
        ProtoLiteMessage.registerDefaultInstance(MapEntryMessage.class, keyValuePairMessage);
    }

    public static MapEntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
