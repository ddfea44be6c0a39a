package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChangePasswordRequest extends GeneratedMessageLite<ChangePasswordRequest, ChangePasswordRequest.ChangePasswordRequestBuilder> implements MessageLiteOrBuilder {
    public static final int NEW_PASSWORD_FIELD_NUMBER = 1;
    private static volatile Parser<ChangePasswordRequest> PARSER = null;
    private static final ChangePasswordRequest DEFAULT_INSTANCE = new ChangePasswordRequest();
    private String newPassword_ = "";

    public static final class ChangePasswordRequestBuilder extends GeneratedMessageLite.Builder<ChangePasswordRequest, ChangePasswordRequestBuilder> implements MessageLiteOrBuilder {
        private ChangePasswordRequestBuilder() {
            super(ChangePasswordRequest.defaultInstanceForBuilder());
        }
    }

    static ChangePasswordRequest defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static ChangePasswordRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public String getNewPassword() {
        return this.newPassword_;
    }

    private ChangePasswordRequest() {
    }

    static {
        registerDefaultInstance(ChangePasswordRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ChangePasswordRequest();
            case NEW_BUILDER:
                return new ChangePasswordRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"newPassword_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChangePasswordRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ChangePasswordRequest.class) {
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
}
