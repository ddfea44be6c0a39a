package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final
class GradientColors extends GeneratedMessageLite<GradientColors, GradientColors.Builder> implements MessageLiteOrBuilder {
    public final static int  STARTCOLOR_FIELD_NUMBER = 1;
    public final static int  ENDCOLOR_FIELD_NUMBER = 2;
    public final static int  STROKECOLOR_FIELD_NUMBER = 3;
    private final static GradientColors  DEFAULT_INSTANCE;
    private volatile static Parser<GradientColors>  PARSER;
    private String  endColor_;
    private String  startColor_;
    private String  strokeColor_;

    private GradientColors() {
        super();
        this.startColor_ = "";
        this.endColor_ = "";
        this.strokeColor_ = "";
        return;
    }

    static {
        DEFAULT_INSTANCE = new GradientColors();
        GeneratedMessageLite.registerDefaultInstance(GradientColors.class, GradientColors.DEFAULT_INSTANCE);
    }

    static GradientColors defaultInstance() {
        return GradientColors.DEFAULT_INSTANCE;
    }

    public static GradientColors getDefaultInstance() {
        return GradientColors.DEFAULT_INSTANCE;
    }

    public String getEndColor() {
        return this.endColor_;
    }

    public String getStartColor() {
        return this.startColor_;
    }

    public String getStrokeColor() {
        return this.strokeColor_;
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke methodToInvoke, final Object callDirectoObj, final Object nonCallDirectoObj0) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO: {
                final Object[] messageInfoFields = new Object[] { "startColor_", "endColor_", "strokeColor_" };
                return GeneratedMessageLite.newMessageInfo(GradientColors.DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", messageInfoFields);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new GradientColors();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return GradientColors.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GradientColors> parser;
                if ((parser = GradientColors.PARSER) == null) {
                    synchronized (GradientColors.class) {
                        if ((parser = GradientColors.PARSER) == null) {
                            final GeneratedMessageLite.DefaultInstanceBasedParser<GradientColors> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<GradientColors>(GradientColors.DEFAULT_INSTANCE);
                            parser = parser2;
                            GradientColors.PARSER = parser2;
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GradientColors, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GradientColors.defaultInstance());
        }
    }
}
