package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RewardEntry extends
		com.google.protobuf.GeneratedMessageLite<
				RewardEntry, RewardEntry.Builder> implements
		com.google.protobuf.MessageLiteOrBuilder {
	private RewardEntry() {
		img_ = "";
		count_ = "";
		name_ = "";
	}
	/**
	 * <code>string img = 1;</code>
	 */
	public static final int IMG_FIELD_NUMBER = 1;
	private String img_;
	public static final int COUNT_FIELD_NUMBER = 2;
	private String count_;
	public String getCount() {
		return count_;
	}
	/**
	 * <code>string img = 1;</code>
	 */
	public String getImg() {
		return img_;
	}


	public static final int NAME_FIELD_NUMBER = 3;
	private String name_;

	/**
	 * <code>string name = 3;</code>
	 */
	public String getName() {
		return name_;
	}

	@Override
	protected final Object dynamicMethod(
			com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new RewardEntry();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"img_",
						"count_",
						"name_",
				};
				String info =
						"\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
				return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}

			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<RewardEntry> parser = PARSER;
				if (parser == null) {
					synchronized (RewardEntry.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
											RewardEntry>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				return Byte.valueOf((byte) 1);
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}

	private static final RewardEntry DEFAULT_INSTANCE;
	static {
		RewardEntry defaultInstance = new RewardEntry();

		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				RewardEntry.class, defaultInstance);
	}

	static RewardEntry getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile com.google.protobuf.Parser<RewardEntry> PARSER;

	public static final class Builder extends
			com.google.protobuf.GeneratedMessageLite.Builder<
					RewardEntry, Builder> implements
			com.google.protobuf.MessageLiteOrBuilder {
		private Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
}
