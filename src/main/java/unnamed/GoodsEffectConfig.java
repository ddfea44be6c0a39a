package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class GoodsEffectConfig extends GeneratedMessageLite<GoodsEffectConfig, GoodsEffectConfig.Builder> implements MessageLiteOrBuilder {
    public static final int AR_JOIN_IMGS_FIELD_NUMBER = 6;
    public static final int EFFECT_ANDROID_FIELD_NUMBER = 1;
    public static final int EFFECT_IOS_FIELD_NUMBER = 2;
    public static final int GOODS_TYPE_FIELD_NUMBER = 5;
    public static final int JOIN_IMGS_FIELD_NUMBER = 4;
    private static final GoodsEffectConfig DEFAULT_INSTANCE;
    private static volatile Parser<GoodsEffectConfig> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 3;
    private Internal.ProtobufList<String> arJoinImgs_ = GeneratedMessageLite.emptyProtobufList();
    private String effectAndroid_ = "";
    private String effectIos_ = "";
    private int goodsType_;
    private Internal.ProtobufList<String> joinImgs_ = GeneratedMessageLite.emptyProtobufList();
    private int type_;

    public static final class Builder extends GeneratedMessageLite.Builder<GoodsEffectConfig, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GoodsEffectConfig.getDefaultInstance());
        }
    }

    private GoodsEffectConfig() {
    }

    public List<String> getArJoinImgsList() {
        return this.arJoinImgs_;
    }

    public Common.GoodsType getGoodsType() {
        Common.GoodsType forNumber = Common.GoodsType.forNumber(this.goodsType_);
        return forNumber == null ? Common.GoodsType.UNRECOGNIZED : forNumber;
    }

    public List<String> getJoinImgsList() {
        return this.joinImgs_;
    }

    static {
        GoodsEffectConfig defaultInstance = new GoodsEffectConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GoodsEffectConfig.class, defaultInstance);
    }

    static GoodsEffectConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GoodsEffectConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GoodsEffectConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"effectAndroid_", "effectIos_", "type_", "joinImgs_", "goodsType_", "arJoinImgs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u021a\u0005\u0004\u0006\u021a", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking
                Parser<GoodsEffectConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (GoodsEffectConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
}
