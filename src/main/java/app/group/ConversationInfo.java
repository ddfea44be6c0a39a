package app.group;

import com.google.protobuf.GeneratedMessageLite;

public final class ConversationInfo extends GeneratedMessageLite<ConversationInfo, ConversationInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ABSTRACT_FIELD_NUMBER = 4;
    public static final int ABS_SEND_UID_FIELD_NUMBER = 8;
    private static final ConversationInfo DEFAULT_INSTANCE = new ConversationInfo();
    public static final int FROM_UID_FIELD_NUMBER = 1;
    public static final int LATEST_RAMBLE_SEQ_FIELD_NUMBER = 6;
    public static final int LATEST_RAMBLE_TIME_FIELD_NUMBER = 7;
    public static final int LATEST_SEQ_FIELD_NUMBER = 3;
    public static final int LATEST_TIME_FIELD_NUMBER = 5;
    private static volatile com.google.protobuf.Parser<ConversationInfo> PARSER = null;
    public static final int UNREAD_FIELD_NUMBER = 2;
    private String abstract_ = "";
    private String absSendUid_ = "";
    private String fromUid_ = "";
    private long latestRambleSeq_;
    private long latestRambleTime_;
    private long latestSeq_;
    private long latestTime_;
    private int unread_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConversationInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0002\u0004\u0208\u0005\u0002\u0006\u0002\u0007\u0002\b\u0208", new Object[]{"fromUid_", "unread_", "latestSeq_", "abstract_", "latestTime_", "latestRambleSeq_", "latestRambleTime_", "absSendUid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<ConversationInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ConversationInfo.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(ConversationInfo.class, DEFAULT_INSTANCE);
    }

    private ConversationInfo() {
    }

    public String getFromUid() {
        return this.fromUid_;
    }

    public int getUnread() {
        return this.unread_;
    }

    public long getLatestSeq() {
        return this.latestSeq_;
    }

    public String getAbstract() {
        return this.abstract_;
    }

    public long getLatestTime() {
        return this.latestTime_;
    }

    public long getLatestRambleSeq() {
        return this.latestRambleSeq_;
    }

    public long getLatestRambleTime() {
        return this.latestRambleTime_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConversationInfo, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
