package unnamed;

/**
 * 概述：带颜色的文本
 */
public final class ColoredText2 extends
        com.google.protobuf.GeneratedMessageLite<
                ColoredText2, ColoredText2.ColoredTextBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private ColoredText2() {
        text_ = "";
        color_ = "";
        startColor_ = "";
        endColor_ = "";
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;

    /**
     * <pre>
     *文本
     * </pre>
     */

    public String getText() {
        return text_;
    }

    /**
     * <pre>
     *文本
     * </pre>
     */
    private void setText(
            String value) {
        value.getClass();

        text_ = value;
    }

    public static final int COLOR_FIELD_NUMBER = 2;
    private String color_;

    /**
     * <pre>
     *颜色
     * </pre>
     */

    public String getColor() {
        return color_;
    }

    /**
     * <pre>
     *颜色
     * </pre>
     */
    private void setColor(
            String value) {
        value.getClass();

        color_ = value;
    }

    public static final int STARTCOLOR_FIELD_NUMBER = 3;
    private String startColor_;

    /**
     * <pre>
     *颜色渐变起始值
     * </pre>
     */

    public String getStartColor() {
        return startColor_;
    }

    public static final int ENDCOLOR_FIELD_NUMBER = 4;
    private String endColor_;

    /**
     * <pre>
     *颜色渐变结束值
     * </pre>
     */

    public String getEndColor() {
        return endColor_;
    }

    public static final int ISITALICS_FIELD_NUMBER = 5;
    private boolean isItalics_;

    /**
     * <pre>
     *是否斜体
     * </pre>
     */

    public boolean getIsItalics() {
        return isItalics_;
    }


    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ColoredText2();
            }
            case NEW_BUILDER: {
                return new ColoredText2.ColoredTextBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "text_",
                        "color_",
                        "startColor_",
                        "endColor_",
                        "isItalics_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ColoredText2> parser = PARSER;
                if (parser == null) {
                    synchronized (ColoredText2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<ColoredText2>(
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

    public static final class ColoredTextBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ColoredText2, ColoredTextBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private ColoredTextBuilder() {
            super(DEFAULT_INSTANCE);
        }


        public ColoredText2.ColoredTextBuilder setText(String value) {
            copyOnWrite();
            setTextOf(instance, value);
            return this;
        }

        public ColoredText2.ColoredTextBuilder setColor(String value) {
            copyOnWrite();
            setColorOf(instance, value);
            return this;
        }

    }

    static void setColorOf(ColoredText2 instance, String value) {
        instance.setColor(value);
    }

    static void setTextOf(ColoredText2 instance, String value) {
        instance.setText(value);
    }

    static ColoredText2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ColoredText2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ColoredText2();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ColoredText2.class, DEFAULT_INSTANCE);
    }

    public static ColoredText2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ColoredText2> PARSER;

    public static ColoredTextBuilder newBuilder() {
        return (ColoredTextBuilder) DEFAULT_INSTANCE.createBuilder();
    }

}
