package app.group;

import com.google.protobuf.InvalidProtocolBufferException;

public final class HeadRsp extends com.google.protobuf.GeneratedMessageLite<HeadRsp, HeadRsp.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final HeadRsp DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<HeadRsp> PARSER = null;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private ResponseHead rspHead_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<HeadRsp, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(HeadRsp.getDefaultInstance());
        }
    }

    private HeadRsp() {
    }

    static HeadRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HeadRsp parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public ResponseHead getRspHead() {
        return this.rspHead_ == null ? ResponseHead.getDefaultInstance() : this.rspHead_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HeadRsp();
            case NEW_BUILDER:
                return new Builder();
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"rspHead_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<HeadRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (HeadRsp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new HeadRsp();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(HeadRsp.class, DEFAULT_INSTANCE);
    }
}
