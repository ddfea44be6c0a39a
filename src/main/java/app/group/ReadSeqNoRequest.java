package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ReadSeqNoRequest extends GeneratedMessageLite<ReadSeqNoRequest, ReadSeqNoRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ReadSeqNoRequest DEFAULT_INSTANCE;
    private static volatile Parser<ReadSeqNoRequest> PARSER = null;
    public static final int READ_SEQ_NO_FIELD_NUMBER = 1;
    private long readSeqNo_;

    public static final class Builder extends GeneratedMessageLite.Builder<ReadSeqNoRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(ReadSeqNoRequest.defaultInstance());
        }

        public Builder setReadSeqNo(long value) {
            copyOnWrite();
            ReadSeqNoRequest.applyReadSeqNo(this.instance, value);
            return this;
        }
    }

    private ReadSeqNoRequest() {
    }

    static void applyReadSeqNo(ReadSeqNoRequest instance, long value) {
        instance.setReadSeqNo(value);
    }

    private void setReadSeqNo(long value) {
        this.readSeqNo_ = value;
    }

    public long getReadSeqNo() {
        return this.readSeqNo_;
    }

    static ReadSeqNoRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReadSeqNoRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"readSeqNo_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ReadSeqNoRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ReadSeqNoRequest readSeqNoRequest = new ReadSeqNoRequest();
        DEFAULT_INSTANCE = readSeqNoRequest;
        registerDefaultInstance(ReadSeqNoRequest.class, readSeqNoRequest);
    }

    public static ReadSeqNoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
}
