package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TextLinkMessage extends GeneratedMessageLite<TextLinkMessage, TextLinkMessage.Builder> implements MessageLiteOrBuilder {
    public static final int KEY_TEXT_FIELD_NUMBER = 2;
    private String keyText_;
    private String deepLink_;
    public static final int DEEP_LINK_FIELD_NUMBER = 3;
    private String plainText_;
    private static final TextLinkMessage DEFAULT_INSTANCE;
    public static final int PLAIN_TEXT_FIELD_NUMBER = 1;
    private static volatile Parser<TextLinkMessage> PARSER;

    private TextLinkMessage() {
        this.plainText_ = "";
        this.keyText_ = "";
        this.deepLink_ = "";
    }

    static TextLinkMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextLinkMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getDeepLink() {
        return this.deepLink_;
    }

    public String getKeyText() {
        return this.keyText_;
    }

    public String getPlainText() {
        return this.plainText_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        Object[] infos;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextLinkMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                infos = new Object[]{"plainText_", "keyText_", "deepLink_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", infos);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TextLinkMessage> parser = PARSER;
                if (parser == null) {
                    synchronized(TextLinkMessage.class) {
                        Parser<TextLinkMessage> textLinkMessageParser;
                        if ((textLinkMessageParser = PARSER) == null) {
                            textLinkMessageParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = textLinkMessageParser;
                        }

                        return textLinkMessageParser;
                    }
                }

                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new TextLinkMessage();
        GeneratedMessageLite.registerDefaultInstance(TextLinkMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextLinkMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TextLinkMessage.getDefaultInstance());
        }
    }
}
