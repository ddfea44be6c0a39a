package unnamed;

/**
 * 概述：图片信息
 */
public final class ImageInfo2 extends
        com.google.protobuf.GeneratedMessageLite<
                ImageInfo2, ImageInfo2.ImageInfoBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private ImageInfo2() {
        img_ = "";
    }

    private int weight_;
    public static final int WEIGHT_FIELD_NUMBER = 2;

    public int getWeight() {
        return weight_;
    }

    private int height_;
    public static final int HEIGHT_FIELD_NUMBER = 3;

    /**
     * <pre>
     *高度
     * </pre>
     */
    public int getHeight() {
        return height_;
    }

    private String img_;
    public static final int IMG_FIELD_NUMBER = 1;

    /**
     * <pre>
     *图片地址
     * </pre>
     */
    public String getImg() {
        return img_;
    }


    @java.lang.Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ImageInfo2();
            }
            case NEW_BUILDER: {
                return new ImageInfo2.ImageInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "img_",
                        "weight_",
                        "height_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ImageInfo2> parser = PARSER;
                if (parser == null) {
                    synchronized (ImageInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<ImageInfo2>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class ImageInfoBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ImageInfo2, ImageInfoBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private ImageInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static ImageInfo2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ImageInfo2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ImageInfo2();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ImageInfo2.class, DEFAULT_INSTANCE);
    }

    public static ImageInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ImageInfo2> PARSER;
}
