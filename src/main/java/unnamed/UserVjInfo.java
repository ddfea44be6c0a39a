package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserVjInfo extends GeneratedMessageLite<UserVjInfo, UserVjInfo.UserVjInfoBuilder> implements MessageLiteOrBuilder {

    public static final int VJ_INFO_FIELD_NUMBER = 1;
    public static final int UINFO_FIELD_NUMBER = 2;
    private static final UserVjInfo DEFAULT_INSTANCE;
    private static volatile Parser<UserVjInfo> PARSER;
    private UserProfile uinfo_;
    private RoomMemberInfo vjInfo_;
    private int bitField0_;

    private UserVjInfo() {
    }

    public static UserVjInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        UserVjInfo defaultInstance = new UserVjInfo();
        GeneratedMessageLite.registerDefaultInstance(UserVjInfo.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public UserProfile getUinfo() {
        UserProfile defaultValue = this.uinfo_;
        return defaultValue == null ? UserProfile.getDefaultInstance() : defaultValue;
    }

    public RoomMemberInfo getVjInfo() {
        RoomMemberInfo defaultValue = this.vjInfo_;
        return defaultValue == null ? RoomMemberInfo.getDefaultInstance() : defaultValue;
    }

    static UserVjInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserVjInfo();
            }
            case NEW_BUILDER: {
                return new UserVjInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "vjInfo_", "uinfo_"};
                String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserVjInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (UserVjInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class UserVjInfoBuilder extends
            GeneratedMessageLite.Builder<UserVjInfo, UserVjInfoBuilder> implements
            MessageLiteOrBuilder {
        private UserVjInfoBuilder() {
            super(UserVjInfo.getDefaultInstance());
        }

    }
}
