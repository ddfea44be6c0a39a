package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class GradientText extends GeneratedMessageLite<GradientText, GradientText.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int COLOR_FIELD_NUMBER = 2;
    public static final int CONTENT_FIELD_NUMBER = 1;
    private static final GradientText DEFAULT_INSTANCE;
    public static final int ENDCOLOR_FIELD_NUMBER = 4;
    private static volatile com.google.protobuf.Parser<GradientText> PARSER;
    public static final int STARTCOLOR_FIELD_NUMBER = 3;
    private String content_ = "";
    private String color_ = "";
    private String startColor_ = "";
    private String endColor_ = "";

    static {
        GradientText gradientText = new GradientText();
        DEFAULT_INSTANCE = gradientText;
        GeneratedMessageLite.registerDefaultInstance(GradientText.class, gradientText);
    }

    private GradientText() {
    }

    static GradientText defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getColor() {
        return this.color_;
    }

    public String getContent() {
        return this.content_;
    }

    public String getEndColor() {
        return this.endColor_;
    }

    public String getStartColor() {
        return this.startColor_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GradientText();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", new Object[]{"content_", "color_", "startColor_", "endColor_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GradientText.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<GradientText, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GradientText.defaultInstance());
        }
    }
}
