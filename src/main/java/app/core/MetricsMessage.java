/*
 * A protobuf-lite message with a float field, an int field and a presence bit field; a shared
 * default instance is created and registered when the class loads. dynamicMethod maps the
 * runtime's method number through LiteMethodSwitch.CASES to seven cases. These create instances or
 * builders, describe the fields, return the default instance or return a parser that is built
 * lazily and shared.
 */
package app.core;

public final class MetricsMessage extends LiteMessage<MetricsMessage, MetricsMessage.Builder> implements LiteMessageOrBuilder {
	public static final MetricsMessage DEFAULT_INSTANCE;
	public static volatile LiteParser<MetricsMessage> PARSER;
	public float scale_;
	public int count_;
	public int bitField0_;

	static {
		MetricsMessage minMaxTilesMessage = new MetricsMessage();
		DEFAULT_INSTANCE = minMaxTilesMessage;
		LiteMessage.registerDefaultInstance(MetricsMessage.class, minMaxTilesMessage);
	}

	public static MetricsMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dynamicMethod(int method, Object arg0, Object arg1) {
		// The method number is shifted down by one to index CASES; a mapped value that matches no
		// case throws UnsupportedOperationException.
		switch (LiteMethodSwitch.CASES[method - 1]) {
			case 1:
				return new MetricsMessage();

			case 2:
				return new Builder(null);

			case 3: {
				Object[] temp = new Object[3];
				temp[0] = "";
				temp[1] = "";
				temp[2] = "";
				return LiteMessage
						.newMessageInfo(
								DEFAULT_INSTANCE,
								"",
								temp);
			}

			case 4:
				return DEFAULT_INSTANCE;

			case 5:
				// Double-checked locking on the volatile PARSER: only the first callers take the
				// class lock, and the inner check keeps a second parser from being created.
				LiteParser<MetricsMessage> minMaxTilesMessage1 = PARSER;
				if (minMaxTilesMessage1 == null) {
					synchronized (MetricsMessage.class) {
						minMaxTilesMessage1 = PARSER;
						if (minMaxTilesMessage1 == null) {
							minMaxTilesMessage1 = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
							PARSER = minMaxTilesMessage1;
						}
					}
				}

				return minMaxTilesMessage1;

			case 6:
				return (byte) 1;

			case 7:
				return null;

			default:
				throw new UnsupportedOperationException();
		}
	}

	public static final class Builder extends LiteMessage.Builder<MetricsMessage, Builder> implements LiteMessageOrBuilder {
		public Builder() {
			super(MetricsMessage.getDefaultInstance());
		}

		/**
		 * The argument is not used; construction always starts from the default instance.
		 */
		public Builder(LiteMethodSwitch switchMap) {
			this();
		}
	}
}
