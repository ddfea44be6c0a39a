package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ShapeStyle extends GeneratedMessageLite<ShapeStyle, ShapeStyle.Builder> implements MessageLiteOrBuilder {
    private static final ShapeStyle DEFAULT_INSTANCE;
    public static final int FILLCOLOR_FIELD_NUMBER = 2;
    public static final int ICON_FIELD_NUMBER = 1;
    public static final int LEVEL_FIELD_NUMBER = 4;
    private static volatile Parser<ShapeStyle> PARSER = null;
    public static final int STROKECOLOR_FIELD_NUMBER = 3;
    private String fillColor_ = "";
    private String icon_ = "";
    private int level_;
    private String strokeColor_ = "";

    private ShapeStyle() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ShapeStyle, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ShapeStyle.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ShapeStyle();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004", new Object[]{"icon_", "fillColor_", "strokeColor_", "level_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ShapeStyle> parser = PARSER;
                if (parser == null) {
                    synchronized (ShapeStyle.class) {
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
        ShapeStyle shapeStyle = new ShapeStyle();
        DEFAULT_INSTANCE = shapeStyle;
        GeneratedMessageLite.registerDefaultInstance(ShapeStyle.class, shapeStyle);
    }

    static ShapeStyle defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ShapeStyle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getFillColor() {
        return this.fillColor_;
    }

    public String getIcon() {
        return this.icon_;
    }

    public int getLevel() {
        return this.level_;
    }

    public String getStrokeColor() {
        return this.strokeColor_;
    }
}
