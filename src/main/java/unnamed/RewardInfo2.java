package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class RewardInfo2 extends
		com.google.protobuf.GeneratedMessageLite<
				RewardInfo2, RewardInfo2.Builder> implements
		com.google.protobuf.MessageLiteOrBuilder {
	private RewardInfo2() {
		title_ = "";
		desc_ = "";
		buttonText_ = "";
		rewardList_ = emptyProtobufList();
	}
	/**
	 * <code>string title = 1;</code>
	 */
	public static final int TITLE_FIELD_NUMBER = 1;
	private String title_;

	public static final int DESC_FIELD_NUMBER = 2;
	private String desc_;


	public static final int BUTTONTEXT_FIELD_NUMBER = 3;
	private String buttonText_;

	public static final int REWARDLIST_FIELD_NUMBER = 4;
	private com.google.protobuf.Internal.ProtobufList<GiftItem> rewardList_;
	/**
	 * <code>repeated GiftItem rewardList = 4;</code>
	 */
	public List<GiftItem> getRewardList() {
		return rewardList_;
	}

	@Override
	protected final Object dynamicMethod(
			com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new RewardInfo2();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"title_",
						"desc_",
						"buttonText_",
						"rewardList_",
						GiftItem.class,
				};
				String info =
						"\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u001b";
				return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}

			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<RewardInfo2> parser = PARSER;
				if (parser == null) {
					synchronized (RewardInfo2.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
											RewardInfo2>(DEFAULT_INSTANCE);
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

	private static final RewardInfo2 DEFAULT_INSTANCE;
	static {
		RewardInfo2 defaultInstance = new RewardInfo2();

		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				RewardInfo2.class, defaultInstance);
	}

	static RewardInfo2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static RewardInfo2 parseFrom(
			com.google.protobuf.ByteString data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return com.google.protobuf.GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data);
	}

	private static volatile com.google.protobuf.Parser<RewardInfo2> PARSER;

	public static final class Builder extends
			com.google.protobuf.GeneratedMessageLite.Builder<
					RewardInfo2, Builder> implements
			com.google.protobuf.MessageLiteOrBuilder {
		private Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
}
