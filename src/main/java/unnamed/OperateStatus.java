package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OperateStatus
        extends GeneratedMessageLite<OperateStatus, OperateStatus.Builder>
        implements MessageLiteOrBuilder {
    private static final OperateStatus DEFAULT_INSTANCE;
    public static final int OPERATE_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<OperateStatus> PARSER;
    public static final int TEXT_FIELD_NUMBER = 3;
    public static final int USER_BASIC_FIELD_NUMBER = 2;
    public static final int VJ_BASIC_FIELD_NUMBER = 4;
    private int bitField0_;
    private int operateType_;
    private String text_ = "";
    private UserInfo4 userBasic_;
    private UserInfo4 vjBasic_;

    static {
        OperateStatus defaultInstance = new OperateStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(OperateStatus.class, defaultInstance);
    }

    private OperateStatus() {
    }

    static OperateStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OperateStatus parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public PartyMsg$PTStatusMsgType getOperateType() {
        PartyMsg$PTStatusMsgType type = PartyMsg$PTStatusMsgType.forNumber(this.operateType_);
        return type == null ? PartyMsg$PTStatusMsgType.UNRECOGNIZED : type;
    }

    public UserInfo4 getUserBasic() {
        UserInfo4 userBasic = this.userBasic_;
        return userBasic == null ? UserInfo4.getDefaultInstance() : userBasic;
    }

    public UserInfo4 getVjBasic() {
        UserInfo4 vjBasic = this.vjBasic_;
        return vjBasic == null ? UserInfo4.getDefaultInstance() : vjBasic;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OperateStatus();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u1009\u0000\u0003\u0208\u0004\u1009\u0001", new Object[]{"bitField0_", "operateType_", "userBasic_", "text_", "vjBasic_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the shared parser with double-checked locking.
                Parser<OperateStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (OperateStatus.class) {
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
            extends GeneratedMessageLite.Builder<OperateStatus, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(OperateStatus.getDefaultInstance());
        }
    }
}
