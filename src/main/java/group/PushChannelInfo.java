package group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** Which channel a pushed group message belongs to: type 2 the chat channel, type 3 the system channel. */
public final class PushChannelInfo extends GeneratedMessageLite<PushChannelInfo, PushChannelInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<PushChannelInfo> PARSER;
    private static final PushChannelInfo DEFAULT_INSTANCE = new PushChannelInfo();
    private int type_;

    private PushChannelInfo() {
    }

    public static PushChannelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PushChannelInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setType(int value) {
        this.type_ = value;
    }

    static void applyType(PushChannelInfo message, int value) {
        message.setType(value);
    }

    public int getType() {
        return type_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushChannelInfo, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setType(int value) {
            copyOnWrite();
            PushChannelInfo.applyType(instance, value);
            return this;
        }

        public int getType() {
            return instance.getType();
        }

        private Builder() {
            super(PushChannelInfo.getDefaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"type_"});
            case NEW_MUTABLE_INSTANCE:
                return new PushChannelInfo();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushChannelInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (PushChannelInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(PushChannelInfo.class, DEFAULT_INSTANCE);
    }
}
