package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PopupMessage
        extends GeneratedMessageLite<PopupMessage, PopupMessage.Builder>
        implements MessageLiteOrBuilder {
    public static final int IMG_FIELD_NUMBER = 2;
    public static final int LEVEL_FIELD_NUMBER = 3;
    public static final int MSG_FIELD_NUMBER = 1;
    private static final PopupMessage DEFAULT_INSTANCE;
    public static final int TITLE_FIELD_NUMBER = 4;
    private static volatile Parser<PopupMessage> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(PopupMessage.class, DEFAULT_INSTANCE = new PopupMessage());
    }

    private String msg_;
    private String img_;
    private int level_;
    private String title_;

    private PopupMessage() {
        this.msg_ = "";
        this.img_ = "";
        this.title_ = "";
    }

    static PopupMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PopupMessage parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(PopupMessage.DEFAULT_INSTANCE, byteString);
    }

    public String getImg() {
        return this.img_;
    }

    public int getLevel() {
        return this.level_;
    }

    public String getMsg() {
        return this.msg_;
    }

    public String getTitle() {
        return this.title_;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke) {
            default: {
                throw new UnsupportedOperationException();
            }
            case NEW_MUTABLE_INSTANCE: {
                return new PopupMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] array2;
                final Object[] array = array2 = new Object[4];
                array2[0] = "msg_";
                array2[1] = "img_";
                array2[2] = "level_";
                array2[3] = "title_";
                return GeneratedMessageLite.newMessageInfo(PopupMessage.DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return PopupMessage.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PopupMessage> parser;
                if ((parser = PopupMessage.PARSER) == null) {
                    synchronized (PopupMessage.class) {
                        if ((parser = PopupMessage.PARSER) == null) {
                            PopupMessage.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PopupMessage>(PopupMessage.DEFAULT_INSTANCE));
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
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PopupMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PopupMessage.getDefaultInstance());
        }
    }
}
