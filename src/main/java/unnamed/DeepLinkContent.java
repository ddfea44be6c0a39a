package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class DeepLinkContent extends
    com.google.protobuf.GeneratedMessageLite<
        DeepLinkContent, DeepLinkContent.DeepLinkContentBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
    private DeepLinkContent() {
    }

    public static final class DeepLinkContentBuilder
            extends GeneratedMessageLite.Builder<
                DeepLinkContent, DeepLinkContent.DeepLinkContentBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {

        private DeepLinkContentBuilder() {
            super(DeepLinkContent.defaultInstance());
        }
    }

    public static final int CONTENT_FIELD_NUMBER = 1;
    private String content_ = "";

    public static final int DEEPLINK_FIELD_NUMBER = 2;
    private String deeplink_ = "";

    public static final int KEY_TEXT_FIELD_NUMBER = 3;
    private String keyText_ = "";


    public String getContent() {
        return content_;
    }

    public String getDeeplink() {
        return deeplink_;
    }

    public String getKeyText() {
        return keyText_;
    }

    public static DeepLinkContent parseFrom(ByteString VALUE)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, VALUE);
    }

    @java.lang.Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeepLinkContent();
            }
            case NEW_BUILDER: {
                return new DeepLinkContent.DeepLinkContentBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                    "content_",
                    "deeplink_",
                    "keyText_",
                };
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<DeepLinkContent> parser = PARSER;
                if (parser == null) {
                    synchronized (DeepLinkContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                new DefaultInstanceBasedParser<DeepLinkContent>(
                                    DEFAULT_INSTANCE);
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


    private static final DeepLinkContent DEFAULT_INSTANCE;

    static {
        DeepLinkContent defaultInstance = new DeepLinkContent();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            DeepLinkContent.class, defaultInstance);
    }

    static DeepLinkContent
    defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeepLinkContent> PARSER;

}
