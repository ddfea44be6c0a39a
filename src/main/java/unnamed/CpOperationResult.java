package unnamed;

public final class CpOperationResult extends
        com.google.protobuf.GeneratedMessageLite<
                CpOperationResult, CpOperationResult.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private CpOperationResult() {
    }

    private int bitField0_;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private unnamed.RoomUserRequest identity_;

    public static final int CPID_FIELD_NUMBER = 2;
    private long cpID_;

    public static final int RESULT_FIELD_NUMBER = 3;
    private int result_;

    public static final int SOURCE_FIELD_NUMBER = 4;
    private int source_;

    public static final int SENDER_UID_FIELD_NUMBER = 5;
    private long senderUid_;

    @SuppressWarnings("unused")
    private static void setCpIdOn(unnamed.CpOperationResult message, long val) {
        message.setCpId(val);
    }

    @SuppressWarnings("unused")
    private static void setIdentityOn(unnamed.CpOperationResult message, unnamed.RoomUserRequest val) {
        message.setIdentity(val);
    }

    @SuppressWarnings("unused")
    private static void setResultOn(unnamed.CpOperationResult message, int val) {
        message.setResult(val);
    }

    @SuppressWarnings("unused")
    private static void setSenderUidOn(unnamed.CpOperationResult message, long val) {
        message.setSenderUid(val);
    }

    @SuppressWarnings("unused")
    private static void setSourceOn(unnamed.CpOperationResult message, int val) {
        message.setSource(val);
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.CpOperationResult();
            }
            case NEW_BUILDER: {
                return new unnamed.CpOperationResult.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "identity_",
                        "cpID_",
                        "result_",
                        "source_",
                        "senderUid_",
                };
                java.lang.String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<unnamed.CpOperationResult> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.CpOperationResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.CpOperationResult>(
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
                    unnamed.CpOperationResult, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using unnamed.CpOperationResult.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setCpId(long value) {
            copyOnWrite();
            unnamed.CpOperationResult.setCpIdOn(instance, value);
            return this;
        }


        public Builder setIdentity(unnamed.RoomUserRequest value) {
            copyOnWrite();
            unnamed.CpOperationResult.setIdentityOn(instance, value);
            return this;
        }

        public Builder setResult(int value) {
            copyOnWrite();
            unnamed.CpOperationResult.setResultOn(instance, value);
            return this;
        }


        public Builder setSenderUid(long value) {
            copyOnWrite();
            unnamed.CpOperationResult.setSenderUidOn(instance, value);
            return this;
        }


        public Builder setSource(int value) {
            copyOnWrite();
            unnamed.CpOperationResult.setSourceOn(instance, value);
            return this;
        }

    }


    private static final unnamed.CpOperationResult DEFAULT_INSTANCE;

    static {
        CpOperationResult defaultInstance = new CpOperationResult();

        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                CpOperationResult.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();

    }

    private static volatile com.google.protobuf.Parser<unnamed.CpOperationResult> PARSER;


    private void setCpId(long value) {

        this.cpID_ = value;
    }

    private void setIdentity(unnamed.RoomUserRequest value) {
        value.getClass();
        this.identity_ = value;
        bitField0_ |= 0x00000001;
    }

    private void setResult(int value) {

        this.result_ = value;
    }

    private void setSenderUid(long value) {

        this.senderUid_ = value;
    }


    private void setSource(int value) {

        this.source_ = value;
    }
}
