package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GoodsMedia extends
        GeneratedMessageLite<GoodsMedia, GoodsMedia.GoodsMediaBuilder> implements
        MessageLiteOrBuilder {
    private static final GoodsMedia DEFAULT_INSTANCE;
    public static final int CAR_ICON_FIELD_NUMBER = 3;
    public static final int GOODS_TYPE_FIELD_NUMBER = 2;
    public static final int MP4_FILE_FIELD_NUMBER = 1;
    private static volatile Parser<GoodsMedia> PARSER;
    private String carIcon_ = "";
    private int goodsType_;
    private String mp4File_ = "";

    private GoodsMedia() {
    }

    static GoodsMedia defaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static GoodsMedia getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getCarIcon() {
        return this.carIcon_;
    }

    public String getMp4File() {
        return this.mp4File_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GoodsMedia();
            case NEW_BUILDER:
                return new GoodsMediaBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"mp4File_", "goodsType_", "carIcon_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GoodsMedia> parser = PARSER;
                if (parser == null) {
                    synchronized (GoodsMedia.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GoodsMedia goodsMedia = new GoodsMedia();
        DEFAULT_INSTANCE = goodsMedia;
        GeneratedMessageLite.registerDefaultInstance(GoodsMedia.class, goodsMedia);
    }

    public static final class GoodsMediaBuilder extends
            GeneratedMessageLite.Builder<GoodsMedia, GoodsMediaBuilder> implements MessageLiteOrBuilder {
        private GoodsMediaBuilder() {
            super(GoodsMedia.defaultInstanceRef());
        }
    }
}
