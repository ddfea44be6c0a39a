package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CoinInfo extends GeneratedMessageLite<CoinInfo, CoinInfo.CoinInfoBuilder> implements MessageLiteOrBuilder {
    public static final int CUR_COINS_FIELD_NUMBER = 1;
    private static final CoinInfo DEFAULT_INSTANCE = new CoinInfo();
    public static final int DISCOUNT_FIELD_NUMBER = 5;
    public static final int IS_FULL_FIELD_NUMBER = 3;
    public static final int LEFT_COINS_FIELD_NUMBER = 2;
    private static volatile Parser<CoinInfo> PARSER = null;
    public static final int TAG_ID_FIELD_NUMBER = 4;
    private int curCoins_;
    private float discount_;
    private boolean isFull_;
    private int leftCoins_;
    private String tagId_ = "";

    public static final class CoinInfoBuilder extends GeneratedMessageLite.Builder<CoinInfo, CoinInfoBuilder> implements MessageLiteOrBuilder {
        private CoinInfoBuilder() {
            super(CoinInfo.defaultInstanceForBuilder());
        }
    }

    static CoinInfo defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public int getCurCoins() {
        return this.curCoins_;
    }

    public float getDiscount() {
        return this.discount_;
    }

    public boolean isFull() {
        return this.isFull_;
    }

    public int getLeftCoins() {
        return this.leftCoins_;
    }

    public String getTagId() {
        return this.tagId_;
    }

    private CoinInfo() {
    }

    static {
        registerDefaultInstance(CoinInfo.class, DEFAULT_INSTANCE);
    }

    public static CoinInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CoinInfo();
            case NEW_BUILDER:
                return new CoinInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0007\u0004\u0208\u0005\u0001", new Object[]{"curCoins_", "leftCoins_", "isFull_", "tagId_", "discount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CoinInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (CoinInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
