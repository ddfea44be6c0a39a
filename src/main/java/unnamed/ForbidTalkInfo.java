package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ForbidTalkInfo
        extends GeneratedMessageLite<ForbidTalkInfo, ForbidTalkInfo.Builder>
        implements MessageLiteOrBuilder {
    public static final int FORBID_TALK_END_MS_FIELD_NUMBER = 2;
    private static volatile Parser<ForbidTalkInfo> PARSER;
    public static final int USER_ROLE_FIELD_NUMBER = 1;
    private static final ForbidTalkInfo DEFAULT_INSTANCE = new ForbidTalkInfo();
    private long forbidTalkEndMs_;
    private int userRole_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ForbidTalkInfo.class, DEFAULT_INSTANCE);
    }

    private ForbidTalkInfo() {
    }

    static ForbidTalkInfo getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static ForbidTalkInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ForbidTalkInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public PartyCommon.PTOperatorType getUserRole() {
        PartyCommon.PTOperatorType type = PartyCommon.PTOperatorType.forNumber(this.userRole_);
        return type == null ? PartyCommon.PTOperatorType.UNRECOGNIZED : type;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ForbidTalkInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0002", new Object[]{"userRole_", "forbidTalkEndMs_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the shared parser with double-checked locking.
                Parser<ForbidTalkInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ForbidTalkInfo.class) {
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
            extends GeneratedMessageLite.Builder<ForbidTalkInfo, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(ForbidTalkInfo.getDefaultInstanceInternal());
        }
    }
}
