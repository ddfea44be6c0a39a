package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class CoinInfo2 extends GeneratedMessageLite<CoinInfo2, CoinInfo2.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int AMOUNT_FIELD_NUMBER = 1;
    public static final int COINIMG_FIELD_NUMBER = 3;
    public static final int COINTYPE_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<CoinInfo2> PARSER = null;
    private static final CoinInfo2 DEFAULT_INSTANCE = new CoinInfo2();
    private long amount_;
    private int coinType_;
    private String coinImg_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<CoinInfo2, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(CoinInfo2.defaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CoinInfo2.class, DEFAULT_INSTANCE);
    }

    private CoinInfo2() {
    }

    static CoinInfo2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CoinInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getAmount() {
        return this.amount_;
    }

    public int getCoinType() {
        return this.coinType_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CoinInfo2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0208", new Object[]{"amount_", "coinType_", "coinImg_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<CoinInfo2> parser = PARSER;
                if (parser == null) {
                    synchronized (CoinInfo2.class) {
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
}
