package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ButtonLink extends
        GeneratedMessageLite<ButtonLink, ButtonLink.Builder> implements
        MessageLiteOrBuilder {
    private ButtonLink() {
    }

    public static final int BUTTON_DESC_FIELD_NUMBER = 1;
    private String buttonDesc_ = "";
    public static final int LINK_FIELD_NUMBER = 2;
    private String link_ = "";

    public String getButtonDesc() {
        return buttonDesc_;
    }

    public String getLink() {
        return link_;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ButtonLink();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "buttonDesc_",
                        "link_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ButtonLink> parser = PARSER;
                if (parser == null) {
                    synchronized (ButtonLink.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ButtonLink>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            GeneratedMessageLite.Builder<ButtonLink, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final ButtonLink DEFAULT_INSTANCE;

    static ButtonLink defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ButtonLink getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ButtonLink();
        GeneratedMessageLite.registerDefaultInstance(
                ButtonLink.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ButtonLink> PARSER;
}
