package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EmptyMessage5 extends GeneratedMessageLite<EmptyMessage5, EmptyMessage5.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final EmptyMessage5 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<EmptyMessage5> PARSER;

    static {
        EmptyMessage5 message = new EmptyMessage5();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage5.class, message);
    }

    private EmptyMessage5() {
    }

    static EmptyMessage5 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyMessage5 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyMessage5();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<EmptyMessage5> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage5.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyMessage5, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(EmptyMessage5.defaultInstance());
        }
    }
}
