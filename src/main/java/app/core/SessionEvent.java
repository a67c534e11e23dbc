/*
 * A protobuf-lite message with device, session and app info sub-messages and a presence bit field;
 * its default instance is registered when the class loads. dynamicMethod turns the runtime's
 * method number into one of seven cases through LiteMethodSwitch.CASES. These build instances or
 * builders, describe the fields, or return the default instance or a lazily created shared parser.
 */
package app.core;

public final class SessionEvent extends LiteMessage<SessionEvent, SessionEvent.Builder> implements LiteMessageOrBuilder {
	public static final SessionEvent DEFAULT_INSTANCE;
	public static volatile LiteParser<SessionEvent> PARSER;
	public DeviceInfo deviceInfo_;
	public SessionInfo sessionInfo_;
	public AppInfo appInfo_;
	public int bitField0_;

	static {
		SessionEvent eventTileDownloadProto = new SessionEvent();
		DEFAULT_INSTANCE = eventTileDownloadProto;
		LiteMessage.registerDefaultInstance(SessionEvent.class, eventTileDownloadProto);
	}

	public static SessionEvent getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dynamicMethod(int method, Object arg0, Object arg1) {
		// The method number is shifted down by one to index CASES; any mapped value other than the
		// seven cases throws UnsupportedOperationException.
		switch (LiteMethodSwitch.CASES[method - 1]) {
			case 1:
				return new SessionEvent();

			case 2:
				return new Builder(null);

			case 3: {
				Object[] temp = new Object[4];
				temp[0] = "";
				temp[1] = "";
				temp[2] = "";
				temp[3] = "";
				return LiteMessage
						.newMessageInfo(
								DEFAULT_INSTANCE,
								"",
								temp);
			}

			case 4:
				return DEFAULT_INSTANCE;

			case 5:
				// Double-checked locking: the volatile PARSER is read without the lock, then
				// checked again under the class lock so only one parser is ever stored.
				LiteParser<SessionEvent> parser = PARSER;
				if (parser == null) {
					synchronized (SessionEvent.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}

				return parser;

			case 6:
				return (byte) 1;

			case 7:
				return null;

			default:
				throw new UnsupportedOperationException();
		}
	}

	public static final class Builder extends LiteMessage.Builder<SessionEvent, Builder> implements LiteMessageOrBuilder {
		public Builder() {
			super(SessionEvent.getDefaultInstance());
		}

		/**
		 * The argument is not used; it delegates to the no-argument constructor.
		 */
		public Builder(LiteMethodSwitch switchMap) {
			this();
		}
	}
}
