package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RspHeadWrapperA extends GeneratedMessageLite<RspHeadWrapperA, RspHeadWrapperA.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int RSP_HEAD_FIELD_NUMBER = 1;

    private static final RspHeadWrapperA DEFAULT_INSTANCE = new RspHeadWrapperA();
    private ResponseHead rspHead_;
    private static volatile com.google.protobuf.Parser<RspHeadWrapperA> PARSER;

    private RspHeadWrapperA() {
    }

    static RspHeadWrapperA defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        registerDefaultInstance(RspHeadWrapperA.class, DEFAULT_INSTANCE);
    }

    public static RspHeadWrapperA parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public ResponseHead getRspHead() {
        if (rspHead_ == null) {
            return ResponseHead.getDefaultInstance();
        } else {
            return rspHead_;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object args, Object filter) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RspHeadWrapperA();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"rspHead_" };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<RspHeadWrapperA> parser = PARSER;
                if (parser == null) {
                    synchronized (RspHeadWrapperA.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RspHeadWrapperA, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(RspHeadWrapperA.defaultInstance());
        }

    }
}
