package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class CoinRewardStats extends GeneratedMessageLite<CoinRewardStats, CoinRewardStats.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int FID_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<CoinRewardStats> PARSER = null;
    public static final int TIMES_FIELD_NUMBER = 1;
    public static final int TOTAL_COINS_FIELD_NUMBER = 4;
    private static final CoinRewardStats DEFAULT_INSTANCE = new CoinRewardStats();
    private long id_;
    private int times_;
    private long totalCoins_;
    private String fid_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<CoinRewardStats, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(CoinRewardStats.defaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CoinRewardStats.class, DEFAULT_INSTANCE);
    }

    private CoinRewardStats() {
    }

    static CoinRewardStats defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CoinRewardStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getTimes() {
        return this.times_;
    }

    public long getTotalCoins() {
        return this.totalCoins_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CoinRewardStats();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0002\u0003\u0208\u0004\u0002", new Object[]{"times_", "id_", "fid_", "totalCoins_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<CoinRewardStats> parser = PARSER;
                if (parser == null) {
                    synchronized (CoinRewardStats.class) {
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
