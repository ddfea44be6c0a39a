package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MessageMetaResponse extends
        GeneratedMessageLite<MessageMetaResponse, MessageMetaResponse.Builder> implements
        MessageLiteOrBuilder {
    private MessageMetaResponse() {
    }

    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private ResponseHead rspHead_;

    static MessageMetaResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ResponseHead getRspHead() {
        ResponseHead head = rspHead_;
        return head == null ? ResponseHead.getDefaultInstance() : head;
    }

    public static final int MSG_SEQ_FIELD_NUMBER = 2;
    public static final int MSG_TIME_FIELD_NUMBER = 3;
    public static final int TRANS_EXT_FIELD_NUMBER = 4;
    public static final int SILENT_FIELD_NUMBER = 5;
    private long msgSeq_;
    private long msgTime_;
    private ByteString transExt_ = ByteString.EMPTY;
    private boolean silent_;

    public long getMsgSeq() {
        return msgSeq_;
    }

    public long getMsgTime() {
        return msgTime_;
    }

    public static MessageMetaResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object arg1) {
        switch (methodToInvoke) {
            default:
                throw new UnsupportedOperationException();
            case NEW_MUTABLE_INSTANCE:
                return new MessageMetaResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] arr = {"rspHead_", "msgSeq_", "msgTime_", "transExt_", "silent_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0002\u0003\u0002\u0004\n\u0005\u0007", arr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (MessageMetaResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser) parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
    }

    private static final MessageMetaResponse DEFAULT_INSTANCE = new MessageMetaResponse();
    private static volatile Parser<MessageMetaResponse> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(MessageMetaResponse.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MessageMetaResponse, MessageMetaResponse.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(MessageMetaResponse.getDefaultInstance());
        }
    }
}
