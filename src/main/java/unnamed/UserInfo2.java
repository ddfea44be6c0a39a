package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserInfo2 extends GeneratedMessageLite<UserInfo2, UserInfo2.Builder> implements MessageLiteOrBuilder {
    public static final int AVATAR_FIELD_NUMBER = 3;
    public static final int ISMOCK_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<UserInfo2> PARSER = null;
    public static final int UID_FIELD_NUMBER = 1;
    private static final UserInfo2 DEFAULT_INSTANCE;
    private String uid_ = "";
    private String name_ = "";
    private String avatar_ = "";
    private boolean isMock_;

    public String getAvatar() {
        return this.avatar_;
    }

    static void applyIsMock(UserInfo2 userinfo, boolean z) {
        userinfo.setIsMock(z);
    }

    private void setIsMock(boolean z) {
        this.isMock_ = z;
    }

    public boolean getIsMock() {
        return this.isMock_;
    }

    static void applyName(UserInfo2 userinfo, String value) {
        userinfo.setName(value);
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    static void applyUid(UserInfo2 userinfo, String value) {
        userinfo.setUid(value);
    }

    private void setUid(String value) {
        value.getClass();
        this.uid_ = value;
    }

    public static UserInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public String getUid() {
        return this.uid_;
    }

    public String getName() {
        return this.name_;
    }

    private UserInfo2() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserInfo2, Builder> implements MessageLiteOrBuilder {
        public Builder setIsMock(boolean value) {
            copyOnWrite();
            UserInfo2.applyIsMock(instance, value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            UserInfo2.applyName(instance, value);
            return this;
        }

        public Builder setUid(String value) {
            copyOnWrite();
            UserInfo2.applyUid(instance, value);
            return this;
        }

        private Builder() {
            super(UserInfo2.defaultInstanceForBuilder());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserInfo2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"uid_", "name_", "avatar_", "isMock_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserInfo2> parser = PARSER;
                if (parser == null) {
                    synchronized (UserInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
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

    static UserInfo2 defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    static {
        UserInfo2 defaultInstance = new UserInfo2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UserInfo2.class, defaultInstance);
    }
}
