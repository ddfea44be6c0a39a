package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class IconButtonToast extends GeneratedMessageLite<IconButtonToast, IconButtonToast.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ICON_FIELD_NUMBER = 2;
    public static final int BUTTON_TEXT_FIELD_NUMBER = 3;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int SUCCESS_TOAST_FIELD_NUMBER = 4;

    private static final IconButtonToast DEFAULT_INSTANCE = new IconButtonToast();

    private PromptInfo rspHead_;
    private String icon_ = "";
    private String buttonText_ = "";
    private String successToast_ = "";
    private int bitField0_;

    private IconButtonToast() {
    }

    static IconButtonToast defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IconButtonToast parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public PromptInfo getRspHead() {
        PromptInfo promptInfo = this.rspHead_;
        return promptInfo == null ? PromptInfo.getDefaultInstance() : promptInfo;
    }

    public String getSuccessToast() {
        return this.successToast_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IconButtonToast, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(IconButtonToast.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IconButtonToast();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "rspHead_", "icon_", "buttonText_", "successToast_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208\u0003\u0208\u0004\u0208",
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IconButtonToast> parser = PARSER;
                if (parser == null) {
                    synchronized (IconButtonToast.class) {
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
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<IconButtonToast> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(IconButtonToast.class, DEFAULT_INSTANCE);
    }
}
