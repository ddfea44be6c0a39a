package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RspHeadResponse extends
        GeneratedMessageLite<
                RspHeadResponse, RspHeadResponse.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private RspHeadResponse() {
    }
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private ResponseHead rspHead_;

    public final static class Builder extends
            GeneratedMessageLite.Builder<
                    RspHeadResponse, RspHeadResponse.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(RspHeadResponse.defaultInstance());
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RspHeadResponse();
            }
            case NEW_BUILDER: {
                return new RspHeadResponse.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "rspHead_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RspHeadResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (RspHeadResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            RspHeadResponse>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static volatile com.google.protobuf.Parser<RspHeadResponse> PARSER;

    private static final RspHeadResponse DEFAULT_INSTANCE;
    static RspHeadResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {

        DEFAULT_INSTANCE = new RspHeadResponse();
        GeneratedMessageLite.registerDefaultInstance(
                RspHeadResponse.class, DEFAULT_INSTANCE);
    }

    public static RspHeadResponse parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public ResponseHead getRspHead() {
        return rspHead_ == null ? ResponseHead.getDefaultInstance() : rspHead_;
    }
}
