package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TokenResponse extends GeneratedMessageLite<TokenResponse, TokenResponse.TokenResponseBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<TokenResponse> PARSER = null;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int STREAM_ID_FIELD_NUMBER = 2;
    public static final int TOKEN_FIELD_NUMBER = 3;
    private int bitField0_;
    private PromptInfo rspHead_;
    private String streamId_ = "";
    private String token_ = "";
    private static final TokenResponse DEFAULT_INSTANCE = new TokenResponse();

    // Registers the default instance with the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(TokenResponse.class, DEFAULT_INSTANCE);
    }

    private TokenResponse() {
    }

    public PromptInfo getRspHead() {
        PromptInfo promptInfo = this.rspHead_;
        return promptInfo == null ? PromptInfo.getDefaultInstance() : promptInfo;
    }

    public String getStreamId() {
        return this.streamId_;
    }

    public String getToken() {
        return this.token_;
    }

    public static final class TokenResponseBuilder extends GeneratedMessageLite.Builder<TokenResponse, TokenResponseBuilder> implements MessageLiteOrBuilder {
        private TokenResponseBuilder() {
            super(TokenResponse.getDefaultInstanceForBuilder());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TokenResponse();
            case NEW_BUILDER:
                return new TokenResponseBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "rspHead_", "streamId_", "token_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208\u0003\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TokenResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenResponse.class) {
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

    static TokenResponse getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static TokenResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
