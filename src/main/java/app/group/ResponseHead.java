package app.group;

import com.google.protobuf.GeneratedMessageLite;

public final class ResponseHead extends GeneratedMessageLite<ResponseHead, ResponseHead.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int CODE_FIELD_NUMBER = 1;
    public static final int DESC_FIELD_NUMBER = 2;

    private static final ResponseHead DEFAULT_INSTANCE = new ResponseHead();
    private int code_;
    private String desc_ = "";
    private static volatile com.google.protobuf.Parser<ResponseHead> PARSER;

    private ResponseHead() {
    }

    static ResponseHead defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ResponseHead getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getCode() {
        return code_;
    }

    public String getDesc() {
        return desc_;
    }

    static {
        registerDefaultInstance(ResponseHead.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object args, Object filter) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResponseHead();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"code_", "desc_" };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<ResponseHead> parser = PARSER;
                if (parser == null) {
                    synchronized (ResponseHead.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ResponseHead, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(ResponseHead.defaultInstance());
        }
    }
}
