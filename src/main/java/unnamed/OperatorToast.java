package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OperatorToast extends
        GeneratedMessageLite<OperatorToast, OperatorToast.Builder> implements
        MessageLiteOrBuilder {
    private OperatorToast() {
    }

    private int bitField0_;
    public static final int OPER_UIN_FIELD_NUMBER = 1;
    private long operUin_;
    public static final int TARGET_USER_FIELD_NUMBER = 2;
    private UserInfo4 targetUser_;
    public static final int OPERATORTYPE_FIELD_NUMBER = 3;
    private int operatorType_;
    public static final int TOAST_FIELD_NUMBER = 4;
    private String toast_ = "";

    public UserInfo4 getTargetUser() {
        return targetUser_ == null ? UserInfo4.getDefaultInstance() : targetUser_;
    }

    public static OperatorToast parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OperatorToast();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "operUin_",
                        "targetUser_",
                        "operatorType_",
                        "toast_",
                };
                String info =
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u1009\u0000\u0003\u0004\u0004\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OperatorToast> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (OperatorToast.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            OperatorToast>(DEFAULT_INSTANCE);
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

    private static volatile com.google.protobuf.Parser<OperatorToast> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<OperatorToast, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final OperatorToast DEFAULT_INSTANCE = new OperatorToast();

    static OperatorToast getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(
                OperatorToast.class, DEFAULT_INSTANCE);
    }
}
