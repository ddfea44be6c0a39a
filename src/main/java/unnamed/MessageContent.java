package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

public final class MessageContent extends GeneratedMessageLite<MessageContent, MessageContent.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CONTENTTYPE_FIELD_NUMBER = 1;
    private static final MessageContent DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<MessageContent> PARSER;
    public static final int PIC_FIELD_NUMBER = 2;
    public static final int TEXT_FIELD_NUMBER = 3;
    private int bitField0_;
    private int contentType_;
    private ImageInfo2 pic_;
    private ColoredText2 text_;

    static {
        MessageContent messageContent = new MessageContent();
        DEFAULT_INSTANCE = messageContent;
        GeneratedMessageLite.registerDefaultInstance(MessageContent.class, messageContent);
    }

    private MessageContent() {
    }

    static void setContentType(MessageContent message, int value) {
        message.setContentTypeValue(value);
    }

    static void setText(MessageContent message, ColoredText2 value) {
        message.setTextValue(value);
    }

    static MessageContent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.createBuilder());
    }

    private void setContentTypeValue(int value) {
        this.contentType_ = value;
    }

    private void setTextValue(ColoredText2 value) {
        Objects.requireNonNull(value);
        this.text_ = value;
        this.bitField0_ |= 2;
    }

    public int getContentType() {
        return this.contentType_;
    }

    public ImageInfo2 getPic() {
        ImageInfo2 result = this.pic_;
        return result == null ? ImageInfo2.getDefaultInstance() : result;
    }

    public ColoredText2 getText() {
        ColoredText2 result = this.text_;
        return result == null ? ColoredText2.getDefaultInstance() : result;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageContent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u1009\u0000\u0003\u1009\u0001", new Object[]{"bitField0_", "contentType_", "pic_", "text_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MessageContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<MessageContent, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setContentTypeValue(int contentType) {
            copyOnWrite();
            MessageContent.setContentType(instance, contentType);
            return this;
        }

        public Builder setTextValue(ColoredText2 text) {
            copyOnWrite();
            MessageContent.setText(instance, text);
            return this;
        }

        private Builder() {
            super(MessageContent.defaultInstance());
        }
    }
}
