package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserVideoCameraStatus extends GeneratedMessageLite<UserVideoCameraStatus, UserVideoCameraStatus.Builder>
        implements MessageLiteOrBuilder {
    public static final int USER_FIELD_NUMBER = 1;
    public static final int VIDEOCAMERASETTINGSTATUS_FIELD_NUMBER = 2;
    private static final UserVideoCameraStatus DEFAULT_INSTANCE;
    private static volatile Parser<UserVideoCameraStatus> PARSER;
    private int bitField0_;
    private UserProfile user_;
    private int videoCameraSettingStatus_;

    static {
        UserVideoCameraStatus defaultInstance = new UserVideoCameraStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UserVideoCameraStatus.class, defaultInstance);
    }

    private UserVideoCameraStatus() {}

    static void assignUser(UserVideoCameraStatus instance, UserProfile user) {
        instance.setUser(user);
    }

    static UserVideoCameraStatus getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static UserVideoCameraStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserVideoCameraStatus.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setUser(UserProfile user) {
        user.getClass();
        this.user_ = user;
        this.bitField0_ |= 1;
    }

    public UserProfile getUser() {
        UserProfile user = this.user_;
        return user == null ? UserProfile.getDefaultInstance() : user;
    }


    public int getVideoCameraSettingStatus() {
        return this.videoCameraSettingStatus_;
    }


    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserVideoCameraStatus();
            case NEW_BUILDER:
                return new UserVideoCameraStatus.Builder();
            case BUILD_MESSAGE_INFO:
                UserVideoCameraStatus defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance,
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004",
                        new Object[]{"bitField0_",
                                "user_",
                                "videoCameraSettingStatus_",});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserVideoCameraStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (UserVideoCameraStatus.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<UserVideoCameraStatus, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UserVideoCameraStatus.getDefaultInstanceInternal());
        }

        public Builder setUser(UserProfile value) {
            copyOnWrite();
            UserVideoCameraStatus.assignUser(this.instance, value);
            return this;
        }
    }
}
