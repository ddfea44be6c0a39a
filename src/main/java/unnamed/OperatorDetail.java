package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OperatorDetail extends GeneratedMessageLite<OperatorDetail, OperatorDetail.Builder> implements MessageLiteOrBuilder {
    public static final int OPERATORTYPE_FIELD_NUMBER = 3;
    private int bitField0_;
    public static final int OPER_USER_FIELD_NUMBER = 2;
    private static final OperatorDetail DEFAULT_INSTANCE;
    private int operatorType_;
    public static final int OPER_UIN_FIELD_NUMBER = 1;
    private long operUin_;
    private UserInfo4 operUser_;
    private static volatile Parser<OperatorDetail> PARSER;

    private OperatorDetail() {
    }

    static OperatorDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OperatorDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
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
                return new OperatorDetail();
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
                Parser<OperatorDetail> parser = PARSER;
                if (parser == null) {
                    synchronized(OperatorDetail.class) {
                        Parser<OperatorDetail> operatorDetailParser = PARSER;
                        if (operatorDetailParser == null) {
                            operatorDetailParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = operatorDetailParser;
                        }

                        return operatorDetailParser;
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
        DEFAULT_INSTANCE = new OperatorDetail();
        GeneratedMessageLite.registerDefaultInstance(OperatorDetail.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OperatorDetail, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(OperatorDetail.getDefaultInstance());
        }
    }
}
