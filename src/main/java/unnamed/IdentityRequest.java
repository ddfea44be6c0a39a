package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IdentityRequest extends GeneratedMessageLite<IdentityRequest, IdentityRequest.IdentityRequestBuilder> implements MessageLiteOrBuilder {
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private static final IdentityRequest DEFAULT_INSTANCE = new IdentityRequest();
    private static volatile Parser<IdentityRequest> PARSER = null;
    private int bitField0_;
    private RoomUserRequest identity_;

    public static final class IdentityRequestBuilder extends GeneratedMessageLite.Builder<IdentityRequest, IdentityRequestBuilder> implements MessageLiteOrBuilder {
        public IdentityRequestBuilder setIdentity(RoomUserRequest identity) {
            copyOnWrite();
            IdentityRequest.setIdentityInternal(instance, identity);
            return this;
        }

        private IdentityRequestBuilder() {
            super(IdentityRequest.defaultInstanceForBuilder());
        }
    }

    static void setIdentityInternal(IdentityRequest identityRequest, RoomUserRequest identity) {
        identityRequest.setIdentity(identity);
    }

    static IdentityRequest defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static IdentityRequestBuilder newBuilder() {
        return (IdentityRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setIdentity(RoomUserRequest identity) {
        identity.getClass();
        this.identity_ = identity;
        this.bitField0_ |= 1;
    }

    private IdentityRequest() {
    }

    static {
        registerDefaultInstance(IdentityRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IdentityRequest();
            case NEW_BUILDER:
                return new IdentityRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", new Object[]{"bitField0_", "identity_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IdentityRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (IdentityRequest.class) {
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
