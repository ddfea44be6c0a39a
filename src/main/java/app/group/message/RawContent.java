package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RawContent extends GeneratedMessageLite<RawContent, RawContent.RawContentBuilder> implements MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 1;
    private static volatile Parser<RawContent> PARSER = null;
    private static final RawContent DEFAULT_INSTANCE = new RawContent();
    private ByteString content_ = ByteString.EMPTY;

    static {
        registerDefaultInstance(RawContent.class, DEFAULT_INSTANCE);
    }

    static void applyContent(RawContent message, ByteString value) {
        message.setContent(value);
    }

    public static final class RawContentBuilder extends Builder<RawContent, RawContentBuilder> implements MessageLiteOrBuilder {
        private RawContentBuilder() {
            super(RawContent.DEFAULT_INSTANCE);
        }

        public RawContentBuilder setContent(ByteString value) {
            copyOnWrite();
            RawContent.applyContent(this.instance, value);
            return this;
        }
    }

    private RawContent() {
    }

    public ByteString getContent() {
        return this.content_;
    }

    private void setContent(ByteString value) {
        if (value != null) {
            this.content_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public static RawContentBuilder newBuilder() {
        return (RawContentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RawContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RawContent();
            case NEW_BUILDER:
                return new RawContentBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RawContent> parser = PARSER;
                if (parser == null) {
                    synchronized (RawContent.class) {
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
