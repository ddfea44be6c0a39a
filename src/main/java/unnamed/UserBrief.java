package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserBrief extends GeneratedMessageLite<UserBrief, UserBrief.Builder> implements MessageLiteOrBuilder {
    private static final UserBrief DEFAULT_INSTANCE;
    public static final int NICKNAME_FIELD_NUMBER = 2;
    private static volatile Parser<UserBrief> PARSER;
    public static final int UID_FIELD_NUMBER = 1;
    private String nickname_ = "";
    private long uid_;

    static {
        UserBrief defaultInstance = new UserBrief();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UserBrief.class, defaultInstance);
    }

    private UserBrief() {}

    static void assignNickname(UserBrief instance, String nickname) {
        instance.setNickname(nickname);
    }

    static void assignUid(UserBrief instance, long uid) {
        instance.setUid(uid);
    }

    static UserBrief getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static UserBrief.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setNickname(String nickname) {
        nickname.getClass();
        this.nickname_ = nickname;
    }

    private void setUid(long uid) {
        this.uid_ = uid;
    }


    public String getNickname() {
        return this.nickname_;
    }


    public long getUid() {
        return this.uid_;
    }


    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserBrief();
            case NEW_BUILDER:
                return new UserBrief.Builder();
            case BUILD_MESSAGE_INFO:
                UserBrief defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0208",  new Object[]{"uid_", "nickname_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserBrief> parser = PARSER;
                if (parser == null) {
                    synchronized (UserBrief.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserBrief, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UserBrief.getDefaultInstanceInternal());
        }

        public Builder setNickname(String value) {
            copyOnWrite();
            UserBrief.assignNickname(this.instance, value);
            return this;
        }

        public Builder setUid(long value) {
            copyOnWrite();
            UserBrief.assignUid(this.instance, value);
            return this;
        }
    }
}
