package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VjUserInfo
        extends GeneratedMessageLite<VjUserInfo, VjUserInfo.Builder>
        implements MessageLiteOrBuilder {
    private static final VjUserInfo DEFAULT_INSTANCE;
    private static volatile Parser<VjUserInfo> PARSER;
    public static final int UINFO_FIELD_NUMBER = 2;
    public static final int VJ_INFO_FIELD_NUMBER = 1;
    private int bitField0_;
    private UserProfile uinfo_;
    private RoomMemberInfo vjInfo_;

    static {
        VjUserInfo defaultInstance = new VjUserInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VjUserInfo.class, defaultInstance);
    }

    private VjUserInfo() {
    }

    static VjUserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VjUserInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public UserProfile getUinfo() {
        UserProfile uinfo = this.uinfo_;
        return uinfo == null ? UserProfile.getDefaultInstance() : uinfo;
    }

    public RoomMemberInfo getVjInfo() {
        RoomMemberInfo vjInfo = this.vjInfo_;
        return vjInfo == null ? RoomMemberInfo.getDefaultInstance() : vjInfo;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VjUserInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001", new Object[]{"bitField0_", "vjInfo_", "uinfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the shared parser with double-checked locking.
                Parser<VjUserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (VjUserInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<VjUserInfo, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(VjUserInfo.getDefaultInstance());
        }
    }
}
