package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class RewardList2 extends
		com.google.protobuf.GeneratedMessageLite<
				RewardList2, RewardList2.Builder> implements
		com.google.protobuf.MessageLiteOrBuilder {
	private RewardList2() {
		rewards_ = emptyProtobufList();
	}
	/**
	 * <code>repeated RewardEntry rewards = 1;</code>
	 */
	public static final int REWARDS_FIELD_NUMBER = 1;
	private com.google.protobuf.Internal.ProtobufList<RewardEntry> rewards_;
	/**
	 * <code>repeated RewardEntry rewards = 1;</code>
	 */
	public List<RewardEntry> getRewardsList() {
		return rewards_;
	}
	public static RewardList2 parseFrom(
			com.google.protobuf.ByteString data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data);
	}

	@Override
	protected final Object dynamicMethod(
			com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new RewardList2();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"rewards_",
						RewardEntry.class,
				};
				String info =
						"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
				return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}

			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<RewardList2> parser = PARSER;
				if (parser == null) {
					synchronized (RewardList2.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
											RewardList2>(DEFAULT_INSTANCE);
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

	private static final RewardList2 DEFAULT_INSTANCE;
	static {
		RewardList2 defaultInstance = new RewardList2();

		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				RewardList2.class, defaultInstance);
	}

	static RewardList2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile com.google.protobuf.Parser<RewardList2> PARSER;

	public static final class Builder extends
			com.google.protobuf.GeneratedMessageLite.Builder<
					RewardList2, Builder> implements
			com.google.protobuf.MessageLiteOrBuilder {
		private Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
}
