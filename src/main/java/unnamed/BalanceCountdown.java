package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BalanceCountdown extends
        GeneratedMessageLite<BalanceCountdown, BalanceCountdown.BalanceCountdownBuilder> implements
        MessageLiteOrBuilder {
    private static final BalanceCountdown DEFAULT_INSTANCE;
    public static final int CURRENTBALANCE_FIELD_NUMBER = 2;
    public static final int FINISHAFTERSECOND_FIELD_NUMBER = 1;
    private static volatile Parser<BalanceCountdown> PARSER;
    public static final int PRICE_FIELD_NUMBER = 3;
    private long currentBalance_;
    private long finishAfterSecond_;
    private long price_;

    private BalanceCountdown() {
    }

    static BalanceCountdown defaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static BalanceCountdown parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public long getFinishAfterSecond() {
        return this.finishAfterSecond_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BalanceCountdown();
            case NEW_BUILDER:
                return new BalanceCountdownBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"finishAfterSecond_", "currentBalance_", "price_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BalanceCountdown> parser = PARSER;
                if (parser == null) {
                    synchronized (BalanceCountdown.class) {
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
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        BalanceCountdown balanceCountdown = new BalanceCountdown();
        DEFAULT_INSTANCE = balanceCountdown;
        GeneratedMessageLite.registerDefaultInstance(BalanceCountdown.class, balanceCountdown);
    }

    public static final class BalanceCountdownBuilder extends
            GeneratedMessageLite.Builder<BalanceCountdown, BalanceCountdownBuilder> implements MessageLiteOrBuilder {
        private BalanceCountdownBuilder() {
            super(BalanceCountdown.defaultInstanceRef());
        }
    }
}
