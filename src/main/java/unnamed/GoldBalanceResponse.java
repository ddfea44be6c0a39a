package unnamed;

public final class GoldBalanceResponse extends
        com.google.protobuf.GeneratedMessageLite<
                GoldBalanceResponse, GoldBalanceResponse.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private GoldBalanceResponse() {
    }

    private int bitField0_;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private unnamed.PromptInfo rspHead_;

    public static final int REMAIN_COINS_FIELD_NUMBER = 2;
    private long remainCoins_;

    public static final int ROOM_POINTS_FIELD_NUMBER = 3;
    private long roomPoints_;

    public static final int SEND_TYPE_FIELD_NUMBER = 4;
    private int sendType_;

    public static final int BALANCE_FIELD_NUMBER = 5;
    private long balance_;

    public static final int TOTAL_COST_GOLD_FIELD_NUMBER = 6;
    private long totalCostGold_;

    public static final int SUB_GOLD_FIELD_NUMBER = 7;
    private long subGold_;

    public static GoldBalanceResponse parseFrom(byte[] arrByte)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, arrByte);
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.GoldBalanceResponse();
            }
            case NEW_BUILDER: {
                return new unnamed.GoldBalanceResponse.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "rspHead_",
                        "remainCoins_",
                        "roomPoints_",
                        "sendType_",
                        "balance_",
                        "totalCostGold_",
                        "subGold_",
                };
                java.lang.String info =
                        "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002\u0003\u0002\u0004\u0004\u0005\u0002\u0006\u0002\u0007\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<unnamed.GoldBalanceResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.GoldBalanceResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.GoldBalanceResponse>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    unnamed.GoldBalanceResponse, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }


    private static final unnamed.GoldBalanceResponse DEFAULT_INSTANCE;

    static {
        GoldBalanceResponse defaultInstance = new GoldBalanceResponse();

        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GoldBalanceResponse.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<unnamed.GoldBalanceResponse> PARSER;


    public long getBalance() {
        return balance_;
    }

    public PromptInfo getRspHead() {
        return rspHead_ == null ? PromptInfo.getDefaultInstance() : rspHead_;
    }

    public long getSubGold() {
        return subGold_;
    }

    public long getTotalCostGold() {
        return totalCostGold_;
    }
}
