package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SeqResponse extends
        GeneratedMessageLite<SeqResponse, SeqResponse.Builder> implements
        MessageLiteOrBuilder {
    private SeqResponse() {
    }

    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private ResponseHead rspHead_;

    static SeqResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ResponseHead getRspHead() {
        ResponseHead head = rspHead_;
        return head == null ? ResponseHead.getDefaultInstance() : head;
    }

    public static final int MSG_SEQ_FIELD_NUMBER = 2;
    private long msgSeq_;

    public long getMsgSeq() {
        return msgSeq_;
    }

    public static SeqResponse parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2) {
        switch (paramMethodToInvoke) {
            default:
                throw new UnsupportedOperationException();
            case NEW_MUTABLE_INSTANCE:
                return new SeqResponse();
            case NEW_BUILDER:
                return new SeqResponse.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] arrayOfObject = {"rspHead_", "msgSeq_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0002", arrayOfObject);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Object localObject = PARSER;
                if (localObject == null) {
                    synchronized (SeqResponse.class) {
                        localObject = PARSER;
                        if (localObject == null) {
                            localObject = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser) localObject;
                        }
                    }
                }
                return localObject;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
        }
        return null;
    }

    private static final SeqResponse DEFAULT_INSTANCE = new SeqResponse();
    private static volatile Parser<SeqResponse> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(SeqResponse.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SeqResponse, SeqResponse.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(SeqResponse.getDefaultInstance());
        }
    }
}
