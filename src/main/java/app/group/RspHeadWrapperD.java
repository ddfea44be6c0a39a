package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RspHeadWrapperD extends GeneratedMessageLite<RspHeadWrapperD, RspHeadWrapperD.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int RSP_HEAD_FIELD_NUMBER = 1;

    private static final RspHeadWrapperD DEFAULT_INSTANCE = new RspHeadWrapperD();
    private ResponseHead rspHead_;
    private static volatile com.google.protobuf.Parser<RspHeadWrapperD> PARSER;

    private RspHeadWrapperD() {
    }

    static RspHeadWrapperD defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        registerDefaultInstance(RspHeadWrapperD.class, DEFAULT_INSTANCE);
    }

    public static RspHeadWrapperD parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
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
                return new RspHeadWrapperD();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"rspHead_" };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<RspHeadWrapperD> parser = PARSER;
                if (parser == null) {
                    synchronized (RspHeadWrapperD.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<RspHeadWrapperD, Builder> implements com.google.protobuf.MessageLiteOrBuilder {

        private Builder() {
            super(RspHeadWrapperD.defaultInstance());
        }

    }
}
