package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PopupMessage2 extends GeneratedMessageLite<PopupMessage2, PopupMessage2.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private PopupMessage2() {
        title_ = "";
        msg_ = "";
        img_ = "";
        bg_ = "";
    }

    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;
    public static final int MSG_FIELD_NUMBER = 2;
    private String msg_;
    public static final int IMG_FIELD_NUMBER = 3;
    private String img_;
    public static final int BG_FIELD_NUMBER = 4;
    private String bg_;

    public String getTitle() {
        return title_;
    }

    public String getMsg() {
        return msg_;
    }

    public String getImg() {
        return img_;
    }

    public String getBg() {
        return bg_;
    }

    public static PopupMessage2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    // Entry point used by the protobuf-lite runtime for building, parsing and schema lookup.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PopupMessage2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"title_", "msg_", "img_", "bg_"};
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PopupMessage2> parser = PARSER;
                if (parser == null) {
                    synchronized (PopupMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PopupMessage2>(DEFAULT_INSTANCE);
                            PARSER = parser;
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
        }
        throw new UnsupportedOperationException();
    }

    private static final PopupMessage2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PopupMessage2();
        GeneratedMessageLite.registerDefaultInstance(PopupMessage2.class, DEFAULT_INSTANCE);
    }

    static PopupMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PopupMessage2> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<PopupMessage2, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(PopupMessage2.defaultInstance());
        }
    }
}
