package unnamed;

/**
 * <pre>
 * link+button消息体
 * </pre>
 */
public final class LinkButtonMessage extends
        com.google.protobuf.GeneratedMessageLite<
                LinkButtonMessage, LinkButtonMessage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private LinkButtonMessage() {
        text_ = "";
        link_ = "";
        img_ = "";
        buttonText_ = "";
    }

    public static final int SENDER_FIELD_NUMBER = 1;
    private long sender_;

    public long getSender() {
        return sender_;
    }

    public static final int TEXT_FIELD_NUMBER = 2;
    private java.lang.String text_;

    public java.lang.String getText() {
        return text_;
    }

    public static final int LINK_FIELD_NUMBER = 3;
    private java.lang.String link_;

    public java.lang.String getLink() {
        return link_;
    }

    public static final int IMG_FIELD_NUMBER = 4;
    private java.lang.String img_;

    public static final int BUTTON_TEXT_FIELD_NUMBER = 5;
    private java.lang.String buttonText_;

    public java.lang.String getButtonText() {
        return buttonText_;
    }

    public static LinkButtonMessage parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LinkButtonMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "sender_",
                        "text_",
                        "link_",
                        "img_",
                        "buttonText_",
                };
                java.lang.String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<LinkButtonMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkButtonMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<LinkButtonMessage>(
                                            DEFAULT_INSTANCE);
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


    private static final LinkButtonMessage DEFAULT_INSTANCE;

    static {
        LinkButtonMessage defaultInstance = new LinkButtonMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                LinkButtonMessage.class, defaultInstance);
    }

    static LinkButtonMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LinkButtonMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    LinkButtonMessage, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
