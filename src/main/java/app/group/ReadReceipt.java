package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ReadReceipt extends GeneratedMessageLite<ReadReceipt, ReadReceipt.Builder> implements MessageLiteOrBuilder {
    public static final int FROM_UID_FIELD_NUMBER = 2;
    public static final int READ_SEQ_FIELD_NUMBER = 4;
    public static final int RECEIVED_UNREAD_SEQ_FIELD_NUMBER = 5;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int TO_UID_FIELD_NUMBER = 3;
    private static final ReadReceipt DEFAULT_INSTANCE = new ReadReceipt();
    private String fromUid_ = "";
    private long readSeq_;
    private long receivedUnreadSeq_;
    private ResponseHead rspHead_;
    private String toUid_ = "";
    private static volatile Parser<ReadReceipt> PARSER;

    private ReadReceipt() {
    }

    static ReadReceipt defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ReadReceipt parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getFromUid() {
        return this.fromUid_;
    }

    public long getReadSeq() {
        return this.readSeq_;
    }

    public long getReceivedUnreadSeq() {
        return this.receivedUnreadSeq_;
    }

    public ResponseHead getRspHead() {
        ResponseHead responseHead = this.rspHead_;
        return responseHead == null ? ResponseHead.getDefaultInstance() : responseHead;
    }

    public String getToUid() {
        return this.toUid_;
    }

    // Protobuf-lite hook: creates instances and builders, describes the schema and supplies the parser.
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReadReceipt();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0002\u0005\u0002", new Object[]{"rspHead_", "fromUid_", "toUid_", "readSeq_", "receivedUnreadSeq_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ReadReceipt> parser = PARSER;
                if (parser == null) {
                    synchronized (ReadReceipt.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(ReadReceipt.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReadReceipt, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ReadReceipt.defaultInstance());
        }
    }
}
