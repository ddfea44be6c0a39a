package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class UserInfo4 extends GeneratedMessageLite<UserInfo4, UserInfo4.UserInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int AVATAR_FIELD_NUMBER = 2;
    private String avatar_ = "";
    private static final UserInfo4 DEFAULT_INSTANCE = new UserInfo4();
    public static final int NICKNAME_FIELD_NUMBER = 3;
    private String nickname_ = "";
    private static volatile com.google.protobuf.Parser<UserInfo4> PARSER;
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;

    public static final class UserInfoBuilder extends GeneratedMessageLite.Builder<UserInfo4, UserInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private UserInfoBuilder() {
            super(UserInfo4.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UserInfo4();
            case NEW_BUILDER:
                return new UserInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208", new Object[]{"uid_", "avatar_", "nickname_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<UserInfo4> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (UserInfo4.class) {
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
        GeneratedMessageLite.registerDefaultInstance(UserInfo4.class, DEFAULT_INSTANCE);
    }

    private UserInfo4() {
    }

    static UserInfo4 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserInfo4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getAvatar() {
        return this.avatar_;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public long getUid() {
        return this.uid_;
    }
}
