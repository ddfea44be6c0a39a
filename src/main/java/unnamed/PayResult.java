package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PayResult extends GeneratedMessageLite<PayResult, PayResult.Builder>
        implements MessageLiteOrBuilder {
    private static final PayResult DEFAULT_INSTANCE;
    public static final int LINKSECOND_FIELD_NUMBER = 3;
    private static volatile Parser<PayResult> PARSER;
    public static final int PAYFAILEDTOEND_FIELD_NUMBER = 5;
    public static final int PAYINFO_FIELD_NUMBER = 4;
    public static final int RECEIVER_FIELD_NUMBER = 2;
    public static final int SENDER_FIELD_NUMBER = 1;


    static {
        GeneratedMessageLite.registerDefaultInstance(PayResult.class, DEFAULT_INSTANCE = new PayResult());
    }

    private int bitField0_;
    private long linkSecond_;
    private boolean payFailedToEnd_;
    private IncomeRecord payInfo_;
    private long receiver_;
    private long sender_;

    private PayResult() {
    }

    static PayResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PayResult parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PayResult.DEFAULT_INSTANCE, byteString);
    }

    public long getLinkSecond() {
        return this.linkSecond_;
    }

    public IncomeRecord getPayInfo() {
        final IncomeRecord payInfo;
        if ((payInfo = this.payInfo_) == null) {
            return IncomeRecord.getDefaultInstance();
        }
        return payInfo;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke) {
            default: {
                throw new UnsupportedOperationException();
            }
            case NEW_MUTABLE_INSTANCE: {
                return new PayResult();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] array2;
                final Object[] array = array2 = new Object[6];
                array2[0] = "bitField0_";
                array2[1] = "sender_";
                array2[2] = "receiver_";
                array2[3] = "linkSecond_";
                array2[4] = "payInfo_";
                array2[5] = "payFailedToEnd_";
                return GeneratedMessageLite.newMessageInfo(PayResult.DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002\u0004\u1009\u0000\u0005\u0007", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return PayResult.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PayResult> parser;
                if ((parser = PayResult.PARSER) == null) {
                    synchronized (PayResult.class) {
                        if ((parser = PayResult.PARSER) == null) {
                            PayResult.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PayResult>(PayResult.DEFAULT_INSTANCE));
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
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PayResult, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PayResult.getDefaultInstance());
        }
    }
}
