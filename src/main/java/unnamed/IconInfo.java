package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IconInfo extends GeneratedMessageLite<IconInfo, IconInfo.IconInfoBuilder> implements MessageLiteOrBuilder {
    public static final int FORWARDDYNAMIC_FIELD_NUMBER = 4;
    public static final int FORWARDICON_FIELD_NUMBER = 2;
    private static volatile Parser<IconInfo> PARSER = null;
    public static final int REVERSEDYNAMIC_FIELD_NUMBER = 3;
    public static final int REVERSEICON_FIELD_NUMBER = 1;
    private static final IconInfo DEFAULT_INSTANCE = new IconInfo();
    private String reverseIcon_ = "";
    private String forwardIcon_ = "";
    private String reverseDynamic_ = "";
    private String forwardDynamic_ = "";

    public static final class IconInfoBuilder extends GeneratedMessageLite.Builder<IconInfo, IconInfoBuilder> implements MessageLiteOrBuilder {
        private IconInfoBuilder() {
            super(IconInfo.defaultInstanceForBuilder());
        }
    }

    static IconInfo defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public String getForwardDynamic() {
        return this.forwardDynamic_;
    }

    public String getForwardIcon() {
        return this.forwardIcon_;
    }

    public String getReverseDynamic() {
        return this.reverseDynamic_;
    }

    public String getReverseIcon() {
        return this.reverseIcon_;
    }

    private IconInfo() {
    }

    static {
        registerDefaultInstance(IconInfo.class, DEFAULT_INSTANCE);
    }

    public static IconInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IconInfo();
            case NEW_BUILDER:
                return new IconInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", new Object[]{"reverseIcon_", "forwardIcon_", "reverseDynamic_", "forwardDynamic_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IconInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (IconInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
}
