package app.group;

public final class MessageSend extends com.google.protobuf.GeneratedMessageLite<MessageSend, MessageSend.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final MessageSend DEFAULT_INSTANCE;
    public static final int FROM_UID_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<MessageSend> PARSER = null;
    public static final int RESERVE_MSG_FIELD_NUMBER = 5;
    public static final int SEQ_FIELD_NUMBER = 4;
    public static final int TO_UID_FIELD_NUMBER = 3;
    private String fromUid_ = "";
    private int seqMemoizedSerializedSize = -1;
    private com.google.protobuf.Internal.LongList seq_ = com.google.protobuf.GeneratedMessageLite.emptyLongList();
    private String toUid_ = "";
    private boolean reserveMsg_;

    public String getFromUid() {
        return fromUid_;
    }

    public boolean getReserveMsg() {
        return reserveMsg_;
    }

    public String getToUid() {
        return toUid_;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MessageSend, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(MessageSend.getDefaultInstance());
        }

        public Builder addSeq(long value) {
            copyOnWrite();
            MessageSend.setSeqOf(this.instance, value);
            return this;
        }

        public Builder setFromUid(String value) {
            copyOnWrite();
            MessageSend.setFromUidOf(this.instance, value);
            return this;
        }

        public String getFromUid() {
            return instance.getFromUid();
        }

        public Builder setReserveMsg(boolean value) {
            copyOnWrite();
            MessageSend.setReserveMsgOf(this.instance, value);
            return this;
        }

        public boolean getReserveMsg() {
            return instance.getReserveMsg();
        }

        public Builder setToUid(String value) {
            copyOnWrite();
            MessageSend.setToUidOf(this.instance, value);
            return this;
        }

        public String getToUid() {
            return instance.getToUid();
        }
    }

    private MessageSend() {
    }

    private void setFromUid(String value) {
        value.getClass();
        this.fromUid_ = value;
    }

    private void setToUid(String value) {
        value.getClass();
        this.toUid_ = value;
    }

    private void addSeq(long value) {
        ensureSeqMutable();
        this.seq_.addLong(value);
    }

    private void ensureSeqMutable() {
        com.google.protobuf.Internal.LongList tmp = this.seq_;
        if (!tmp.isModifiable()) {
            this.seq_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setReserveMsg(boolean value) {
        this.reserveMsg_ = value;
    }

    static MessageSend getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageSend();
            case NEW_BUILDER:
                return new Builder();
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0002\u0005\u0004\u0000\u0001\u0000\u0002\u0208\u0003\u0208\u0004\u0025\u0005\u0007", new Object[]{"fromUid_", "toUid_", "seq_", "reserveMsg_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<MessageSend> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageSend.class) {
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
        DEFAULT_INSTANCE = new MessageSend();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(MessageSend.class, DEFAULT_INSTANCE);
    }

    static void setSeqOf(MessageSend instance, long value) {
        instance.addSeq(value);
    }

    static void setFromUidOf(MessageSend instance, String value) {
        instance.setFromUid(value);
    }

    static void setReserveMsgOf(MessageSend instance, boolean value) {
        instance.setReserveMsg(value);
    }

    static void setToUidOf(MessageSend instance, String value) {
        instance.setToUid(value);
    }
}
