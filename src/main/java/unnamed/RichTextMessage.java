package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class RichTextMessage extends GeneratedMessageLite<RichTextMessage, RichTextMessage.Builder> implements MessageLiteOrBuilder {
    public static final int AT_USER_LIST_FIELD_NUMBER = 3;
    private static final RichTextMessage DEFAULT_INSTANCE;
    public static final int DEEP_LINK_FIELD_NUMBER = 4;
    private ButtonLink deepLink_;
    private Internal.ProtobufList<UserBrief> atUserList_;
    private int bitField0_;
    public static final int PLAIN_TEXT_FIELD_NUMBER = 1;
    private String plainText_;
    public static final int TEXT_COLOR_FIELD_NUMBER = 2;
    private String textColor_;
    private static volatile Parser<RichTextMessage> PARSER;

    private RichTextMessage() {
        this.plainText_ = "";
        this.textColor_ = "";
        this.atUserList_ = GeneratedMessageLite.emptyProtobufList();
    }

    static RichTextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RichTextMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public List<UserBrief> getAtUserList() {
        return this.atUserList_;
    }

    public ButtonLink getDeepLink() {
        ButtonLink res;
        if ((res = this.deepLink_) == null) {
            res = ButtonLink.defaultInstance();
        }
        return res;
    }

    public String getPlainText() {
        return this.plainText_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        Object[] infos;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RichTextMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                infos = new Object[]{"bitField0_", "plainText_", "textColor_", "atUserList_", UserBrief.class, "deepLink_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u001b\u0004\u1009\u0000", infos);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RichTextMessage> parser = PARSER;
                if (parser == null) {
                    synchronized(RichTextMessage.class) {
                        Parser<RichTextMessage> richTextMessageParser;
                        if ((richTextMessageParser = PARSER) == null) {
                            richTextMessageParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = richTextMessageParser;
                        }

                        return richTextMessageParser;
                    }
                }

                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new RichTextMessage();
        GeneratedMessageLite.registerDefaultInstance(RichTextMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RichTextMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RichTextMessage.getDefaultInstance());
        }
    }
}
