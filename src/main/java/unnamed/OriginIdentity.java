package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OriginIdentity extends GeneratedMessageLite<OriginIdentity, OriginIdentity.Builder> implements MessageLiteOrBuilder {
    public static final int IDENTITY_FIELD_NUMBER = 1;
    public static final int ORIGIN_FIELD_NUMBER = 2;
    private static final OriginIdentity DEFAULT_INSTANCE;
    private static volatile Parser<OriginIdentity> PARSER;
    private int bitField0_;
    private RoomUserRequest identity_;
    private ByteString origin_ = ByteString.EMPTY;

    private OriginIdentity() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OriginIdentity, Builder> implements MessageLiteOrBuilder {
        public Builder setIdentity(RoomUserRequest identity) {
            copyOnWrite();
            OriginIdentity.accessSetIdentity(instance, identity);
            return this;
        }

        private Builder() {
            super(OriginIdentity.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new OriginIdentity();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\n", new Object[]{"bitField0_", "identity_", "origin_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<OriginIdentity> parser = PARSER;
                if (parser == null) {
                    synchronized (OriginIdentity.class) {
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

    // Lets the builder set the identity on its message.
    static void accessSetIdentity(OriginIdentity originIdentity, RoomUserRequest identity) {
        originIdentity.setIdentity(identity);
    }

    static {
        OriginIdentity originIdentity = new OriginIdentity();
        DEFAULT_INSTANCE = originIdentity;
        GeneratedMessageLite.registerDefaultInstance(OriginIdentity.class, originIdentity);
    }

    static OriginIdentity defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setIdentity(RoomUserRequest identity) {
        identity.getClass();
        this.identity_ = identity;
        this.bitField0_ |= 1;
    }
}
