package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class TopSender extends GeneratedMessageLite<TopSender, TopSender.TopSenderBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int AVATAR_FIELD_NUMBER = 3;
    private String avatar_ = "";
    private static final TopSender DEFAULT_INSTANCE = new TopSender();
    public static final int NICKNAME_FIELD_NUMBER = 2;
    private String nickname_ = "";
    private static volatile com.google.protobuf.Parser<TopSender> PARSER;
    public static final int SEND_SCORE_FIELD_NUMBER = 4;
    private long sendScore_;
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;

    public static final class TopSenderBuilder extends GeneratedMessageLite.Builder<TopSender, TopSenderBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private TopSenderBuilder() {
            super(TopSender.defaultInstance());
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TopSender();
            case NEW_BUILDER:
                return new TopSenderBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0002", new Object[]{"uid_", "nickname_", "avatar_", "sendScore_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<TopSender> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (TopSender.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TopSender.class, DEFAULT_INSTANCE);
    }

    private TopSender() {
    }

    static TopSender defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getAvatar() {
        return this.avatar_;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public long getSendScore() {
        return this.sendScore_;
    }

    public long getUid() {
        return this.uid_;
    }
}
