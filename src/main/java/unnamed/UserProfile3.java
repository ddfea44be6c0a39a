package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class UserProfile3 extends GeneratedMessageLite<UserProfile3, UserProfile3.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final UserProfile3 DEFAULT_INSTANCE;
    public static final int MISTER_NAME_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<UserProfile3> PARSER;
    public static final int REAL_AVATAR_FIELD_NUMBER = 3;
    public static final int REAL_NAME_FIELD_NUMBER = 2;
    private String misterName_ = "";
    private String realName_ = "";
    private String realAvatar_ = "";

    static {
        UserProfile3 userProfile3 = new UserProfile3();
        DEFAULT_INSTANCE = userProfile3;
        GeneratedMessageLite.registerDefaultInstance(UserProfile3.class, userProfile3);
    }

    private UserProfile3() {
    }

    static UserProfile3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserProfile3 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getMisterName() {
        return this.misterName_;
    }

    public String getRealAvatar() {
        return this.realAvatar_;
    }

    public String getRealName() {
        return this.realName_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserProfile3();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"misterName_", "realName_", "realAvatar_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UserProfile3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserProfile3, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(UserProfile3.defaultInstance());
        }
    }
}
