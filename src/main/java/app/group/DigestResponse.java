package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DigestResponse extends
        GeneratedMessageLite<DigestResponse, DigestResponse.Builder> implements
        MessageLiteOrBuilder {
    private DigestResponse() {
    }

    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private ResponseHead rspHead_;

    static DigestResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ResponseHead getRspHead() {
        ResponseHead head = rspHead_;
        return head == null ? ResponseHead.getDefaultInstance() : head;
    }

    public static final int RANDOM_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    public static final int DIGEST_FIELD_NUMBER = 20;
    private ByteString digest_ = ByteString.EMPTY;
    private int random_;
    private long timestamp_;

    public static DigestResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object arg1) {
        switch (methodToInvoke) {
            default:
                throw new UnsupportedOperationException();
            case NEW_MUTABLE_INSTANCE:
                return new DigestResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] arr = {"rspHead_", "random_", "timestamp_", "digest_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0014\u0004\u0000\u0000\u0000\u0001\t\u0003\u0004\u0004\u0002\u0014\n", arr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (DigestResponse.class) {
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

    private static final DigestResponse DEFAULT_INSTANCE = new DigestResponse();
    private static volatile Parser<DigestResponse> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(DigestResponse.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DigestResponse, DigestResponse.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DigestResponse.getDefaultInstance());
        }
    }
}
