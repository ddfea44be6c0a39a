package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UrlContent extends GeneratedMessageLite<UrlContent, UrlContent.UrlContentBuilder> implements MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 1;
    public static final int EXPAND_FIELD_NUMBER = 3;
    public static final int IS_SHORT_URL_FIELD_NUMBER = 2;
    private static volatile Parser<UrlContent> PARSER = null;
    private static final UrlContent DEFAULT_INSTANCE = new UrlContent();
    private String content_ = "";
    private boolean isShortUrl_;
    private int expand_;

    static {
        registerDefaultInstance(UrlContent.class, DEFAULT_INSTANCE);
    }

    static void applyContent(UrlContent message, String value) {
        message.setContent(value);
    }

    static void applyIsShortUrl(UrlContent message, boolean value) {
        message.setIsShortUrl(value);
    }

    static void applyExpand(UrlContent message, int value) {
        message.setExpand(value);
    }

    public static final class UrlContentBuilder extends Builder<UrlContent, UrlContentBuilder> implements MessageLiteOrBuilder {
        private UrlContentBuilder() {
            super(UrlContent.DEFAULT_INSTANCE);
        }

        public UrlContentBuilder setContent(String value) {
            copyOnWrite();
            UrlContent.applyContent(this.instance, value);
            return this;
        }

        public UrlContentBuilder setIsShortUrl(boolean value) {
            copyOnWrite();
            UrlContent.applyIsShortUrl(this.instance, value);
            return this;
        }

        public UrlContentBuilder setExpand(int value) {
            copyOnWrite();
            UrlContent.applyExpand(this.instance, value);
            return this;
        }
    }

    private UrlContent() {
    }

    public String getContent() {
        return this.content_;
    }

    private void setContent(String value) {
        if (value != null) {
            this.content_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public boolean getIsShortUrl() {
        return this.isShortUrl_;
    }

    private void setIsShortUrl(boolean value) {
        this.isShortUrl_ = value;
    }

    public int getExpand() {
        return this.expand_;
    }

    private void setExpand(int value) {
        this.expand_ = value;
    }

    public static UrlContentBuilder newBuilder() {
        return (UrlContentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UrlContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UrlContent();
            case NEW_BUILDER:
                return new UrlContentBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0004", new Object[]{"content_", "isShortUrl_", "expand_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UrlContent> parser = PARSER;
                if (parser == null) {
                    synchronized (UrlContent.class) {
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
