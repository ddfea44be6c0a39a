package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OperatorInfo extends GeneratedMessageLite<OperatorInfo, OperatorInfo.Builder> implements MessageLiteOrBuilder {
    public static final int OPERATORTYPE_FIELD_NUMBER = 3;
    public static final int OPER_UIN_FIELD_NUMBER = 1;
    public static final int OPER_USER_FIELD_NUMBER = 2;
    private int bitField0_;
    private static final OperatorInfo DEFAULT_INSTANCE;
    private long operUin_;
    private UserInfo4 operUser_;
    private int operatorType_;
    private static volatile Parser<OperatorInfo> PARSER;

    private OperatorInfo() {
    }

    static OperatorInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OperatorInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public UserInfo4 getOperUser() {
        UserInfo4 res;
        if ((res = this.operUser_) == null) {
            res = UserInfo4.getDefaultInstance();
        }
        return res;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        Object[] infos;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OperatorInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                infos = new Object[]{"bitField0_", "operUin_", "operUser_", "operatorType_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u1009\u0000\u0003\u0004", infos);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<OperatorInfo> parser = PARSER;
                if (parser == null) {
                    synchronized(OperatorInfo.class) {
                        Parser<OperatorInfo> operatorInfoParser = PARSER;
                        if (operatorInfoParser == null) {
                            operatorInfoParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = operatorInfoParser;
                        }

                        return operatorInfoParser;
                    }
                }

                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new OperatorInfo();
        GeneratedMessageLite.registerDefaultInstance(OperatorInfo.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OperatorInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(OperatorInfo.getDefaultInstance());
        }
    }
}
