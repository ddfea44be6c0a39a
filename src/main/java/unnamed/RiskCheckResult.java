package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RiskCheckResult extends
        com.google.protobuf.GeneratedMessageLite<
                RiskCheckResult, RiskCheckResult.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private RiskCheckResult() {
    }

    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;

    public static final int VAGUEIMAGE_FIELD_NUMBER = 2;
    private boolean vagueImage_;

    public static final int ISRISKSTOP_FIELD_NUMBER = 3;
    private boolean isRiskStop_;

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object o, Object o1) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new RiskCheckResult();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "uid_",
                        "vagueImage_",
                        "isRiskStop_"
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0007\u0003\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<RiskCheckResult> parser = PARSER;
                if (parser == null) {
                    synchronized (RiskCheckResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RiskCheckResult, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }


    private static final RiskCheckResult DEFAULT_INSTANCE;

    private static volatile com.google.protobuf.Parser<RiskCheckResult> PARSER;

    static {
        RiskCheckResult defaultInstance = new RiskCheckResult();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RiskCheckResult.class, defaultInstance);
    }

    public static RiskCheckResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean isRiskStop() {
        return this.isRiskStop_;
    }

    public boolean isVagueImage() {
        return this.vagueImage_;
    }
}
