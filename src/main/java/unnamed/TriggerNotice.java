package unnamed;

public final class TriggerNotice extends
        com.google.protobuf.GeneratedMessageLite<
                TriggerNotice, TriggerNotice.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private TriggerNotice() {
    }

    public static final int TRIGGER_FIELD_NUMBER = 1;
    private long trigger_;

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.TriggerNotice();

            }
            case NEW_BUILDER: {
                return new unnamed.TriggerNotice.Builder();

            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects =
                        new java.lang.Object[]{
                                "trigger_",
                        };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);

            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;

            }
            case GET_PARSER: {
                com.google.protobuf.Parser<unnamed.TriggerNotice> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.TriggerNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.TriggerNotice>(
                                            DEFAULT_INSTANCE);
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
                    unnamed.TriggerNotice, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }


    private static final unnamed.TriggerNotice DEFAULT_INSTANCE;

    static {
        TriggerNotice defaultInstance = new TriggerNotice();

        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                TriggerNotice.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<unnamed.TriggerNotice> PARSER;


}
