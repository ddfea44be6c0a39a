package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TokenResponse2 extends GeneratedMessageLite<TokenResponse2, TokenResponse2.Builder> implements MessageLiteOrBuilder {
    private static final TokenResponse2 DEFAULT_INSTANCE;
    private static volatile Parser<TokenResponse2> PARSER = null;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private int bitField0_;
    private PromptInfo rspHead_;
    private String token_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<TokenResponse2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TokenResponse2.getDefaultInstance());
        }
    }

    private TokenResponse2() {
    }

    public String getToken() {
        return this.token_;
    }

    static {
        TokenResponse2 defaultInstance = new TokenResponse2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TokenResponse2.class, defaultInstance);
    }

    static TokenResponse2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenResponse2 parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TokenResponse2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"bitField0_", "rspHead_", "token_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking
                Parser<TokenResponse2> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenResponse2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
