package app.group;

public final class MessageSeq extends com.google.protobuf.GeneratedMessageLite<MessageSeq, MessageSeq.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final MessageSeq DEFAULT_INSTANCE;
    public static final int FROM_UID_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<MessageSeq> PARSER = null;
    public static final int SEQ_FIELD_NUMBER = 2;
    private String fromUid_ = "";
    private long seq_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MessageSeq, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(MessageSeq.getDefaultInstance());
        }

        public Builder setFromUid(String value) {
            copyOnWrite();
            MessageSeq.setFromUidOf(this.instance, value);
            return this;
        }

        public Builder setSeq(long value) {
            copyOnWrite();
            MessageSeq.setSeqOf(this.instance, value);
            return this;
        }
    }

    private MessageSeq() {
    }

    private void setFromUid(String value) {
        value.getClass();
        this.fromUid_ = value;
    }

    private void setSeq(long value) {
        this.seq_ = value;
    }

    static MessageSeq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageSeq();
            case NEW_BUILDER:
                return new Builder();
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002", new Object[]{"fromUid_", "seq_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<MessageSeq> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageSeq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new MessageSeq();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(MessageSeq.class, DEFAULT_INSTANCE);
    }

    static void setFromUidOf(MessageSeq instance, String value) {
        instance.setFromUid(value);
    }

    static void setSeqOf(MessageSeq instance, long value) {
        instance.setSeq(value);
    }
}
