package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ResponseEnvelope extends
        GeneratedMessageLite<ResponseEnvelope, ResponseEnvelope.ResponseEnvelopeBuilder> implements
        MessageLiteOrBuilder {
    private static final ResponseEnvelope DEFAULT_INSTANCE;
    private static volatile Parser<ResponseEnvelope> PARSER;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private int bitField0_;
    private PromptInfo rspHead_;

    private ResponseEnvelope() {
    }

    static ResponseEnvelope defaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static ResponseEnvelope parseFrom(byte[] bArr)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public PromptInfo getRspHead() {
        PromptInfo promptInfo = this.rspHead_;
        return promptInfo == null ? PromptInfo.getDefaultInstance() : promptInfo;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ResponseEnvelope();
            case NEW_BUILDER:
                return new ResponseEnvelopeBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"bitField0_", "rspHead_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResponseEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (ResponseEnvelope.class) {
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
        ResponseEnvelope responseEnvelope = new ResponseEnvelope();
        DEFAULT_INSTANCE = responseEnvelope;
        GeneratedMessageLite.registerDefaultInstance(ResponseEnvelope.class, responseEnvelope);
    }

    public static final class ResponseEnvelopeBuilder extends
            GeneratedMessageLite.Builder<ResponseEnvelope, ResponseEnvelopeBuilder> implements MessageLiteOrBuilder {
        private ResponseEnvelopeBuilder() {
            super(ResponseEnvelope.defaultInstanceRef());
        }
    }
}
