package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GiftItem extends GeneratedMessageLite<GiftItem, GiftItem.Builder> implements MessageLiteOrBuilder {
    public static final int AMOUNT_FIELD_NUMBER = 3;
    private static final GiftItem DEFAULT_INSTANCE;
    public static final int IMG_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<GiftItem> PARSER;
    private long amount_;
    private String img_ = "";
    private String name_ = "";

    static {
        GiftItem defaultInstance = new GiftItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GiftItem.class, defaultInstance);
    }

    private GiftItem() {}

    static GiftItem getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }



    public String getImg() {
        return this.img_;
    }


    public String getName() {
        return this.name_;
    }


    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftItem();
            case NEW_BUILDER:
                return new GiftItem.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002",  new Object[]{"img_", "name_", "amount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiftItem> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftItem.class) {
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
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GiftItem, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GiftItem.getDefaultInstanceInternal());
        }
    }
}
