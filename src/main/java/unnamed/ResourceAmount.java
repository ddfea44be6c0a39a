package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * An amount of a resource with the text and colour it is shown in.
 */
public final class ResourceAmount extends GeneratedMessageLite<ResourceAmount, ResourceAmount.Builder>
        implements MessageLiteOrBuilder {
    private ResourceAmount() {
        text_ = "";
        color_ = "";
    }

    public static final int VALUE_FIELD_NUMBER = 1;
    private int value_;

    public int getValue() {
        return value_;
    }

    private void setValue(int value) {
        value_ = value;
    }

    public static final int TEXT_FIELD_NUMBER = 2;
    private String text_;

    public String getText() {
        return text_;
    }

    private void setText(String value) {
        value.getClass();
        text_ = value;
    }

    public static final int COLOR_FIELD_NUMBER = 3;
    private String color_;

    public String getColor() {
        return color_;
    }

    private void setColor(String value) {
        value.getClass();
        color_ = value;
    }

    public static ResourceAmount parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceAmount parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ResourceAmount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ResourceAmount, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setValue(int value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }

        public Builder setText(String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }

        public Builder setColor(String value) {
            copyOnWrite();
            instance.setColor(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResourceAmount();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"value_", "text_", "color_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ResourceAmount> parser = PARSER;
                if (parser == null) {
                    synchronized (ResourceAmount.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ResourceAmount>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final ResourceAmount DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ResourceAmount();
        registerDefaultInstance(ResourceAmount.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ResourceAmount> PARSER;
}
