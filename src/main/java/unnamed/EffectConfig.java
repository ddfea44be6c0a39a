package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EffectConfig extends GeneratedMessageLite<EffectConfig, EffectConfig.Builder> implements MessageLiteOrBuilder {
    public static final int EFFECT_ANDROID_FIELD_NUMBER = 1;
    public static final int EFFECT_IOS_FIELD_NUMBER = 2;
    private static final EffectConfig DEFAULT_INSTANCE;
    private static volatile Parser<EffectConfig> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 3;
    private String effectAndroid_ = "";
    private String effectIos_ = "";
    private int type_;

    public static final class Builder extends GeneratedMessageLite.Builder<EffectConfig, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(EffectConfig.getDefaultInstance());
        }
    }

    private EffectConfig() {
    }

    public String getEffectAndroid() {
        return this.effectAndroid_;
    }

    public int getType() {
        return this.type_;
    }

    static {
        EffectConfig defaultInstance = new EffectConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EffectConfig.class, defaultInstance);
    }

    static EffectConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EffectConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new EffectConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"effectAndroid_", "effectIos_", "type_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking
                Parser<EffectConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (EffectConfig.class) {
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
