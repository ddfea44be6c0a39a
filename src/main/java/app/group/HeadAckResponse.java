package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class HeadAckResponse extends
        GeneratedMessageLite<HeadAckResponse, HeadAckResponse.Builder> implements
        MessageLiteOrBuilder {
    private HeadAckResponse() {
    }

    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private ResponseHead rspHead_;

    static HeadAckResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ResponseHead getRspHead() {
        ResponseHead head = rspHead_;
        return head == null ? ResponseHead.getDefaultInstance() : head;
    }

    public static HeadAckResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object arg1) {
        switch (methodToInvoke) {
            default:
                throw new UnsupportedOperationException();
            case NEW_MUTABLE_INSTANCE:
                return new HeadAckResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] arr = {"rspHead_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", arr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (HeadAckResponse.class) {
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

    private static final HeadAckResponse DEFAULT_INSTANCE = new HeadAckResponse();
    private static volatile Parser<HeadAckResponse> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(HeadAckResponse.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HeadAckResponse, HeadAckResponse.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(HeadAckResponse.getDefaultInstance());
        }
    }
}
