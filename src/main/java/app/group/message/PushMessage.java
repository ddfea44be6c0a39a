package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PushMessage
        extends GeneratedMessageLite<PushMessage, PushMessage.Builder>
        implements MessageLiteOrBuilder
{
    public static final int ADDITION_FIELD_NUMBER = 5;
    public static final int CONTENT_FIELD_NUMBER = 3;
    private static final PushMessage DEFAULT_INSTANCE;
    public static final int LINK_FIELD_NUMBER = 4;
    private static volatile Parser<PushMessage> PARSER;
    public static final int PUSH_TYPE_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int UID_IMAGE_FIELD_NUMBER = 6;
    private MessageCardInfo addition_;
    private String content_;
    private String link_;
    private int pushType_;
    private String title_;
    private String uidImage_;

    static
    {
        final PushMessage pushMessage;
        DEFAULT_INSTANCE = (pushMessage = new PushMessage());
        GeneratedMessageLite.registerDefaultInstance(PushMessage.class, pushMessage);
    }

    private PushMessage()
    {
        this.title_ = "";
        this.content_ = "";
        this.link_ = "";
        this.uidImage_ = "";
    }

    static PushMessage defaultInstance()
    {
        return PushMessage.DEFAULT_INSTANCE;
    }

    public static PushMessage parseFrom(final ByteString byteString)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(PushMessage.DEFAULT_INSTANCE, byteString);
    }

    public MessageCardInfo getAddition()
    {
        final MessageCardInfo addition_;
        if ((addition_ = this.addition_) == null)
        {
            return MessageCardInfo.getDefaultInstance();
        }
        return addition_;
    }

    public String getContent()
    {
        return this.content_;
    }

    public String getLink()
    {
        return this.link_;
    }

    public int getPushType()
    {
        return this.pushType_;
    }

    public String getTitle()
    {
        return this.title_;
    }

    public String getUidImage()
    {
        return this.uidImage_;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2)
    {
        switch (methodToInvoke)
        {
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(PushMessage.DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\t\u0006\u0208", new Object[] { "pushType_", "title_", "content_", "link_", "addition_", "uidImage_" });
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new PushMessage();
            case GET_PARSER:
                Parser<PushMessage> parser;
                if ((parser = PushMessage.PARSER) == null)
                {
                    synchronized (PushMessage.class)
                    {
                        final Parser<PushMessage> parser2;
                        if ((parser2 = PushMessage.PARSER) == null)
                        {
                            PushMessage.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PushMessage>(PushMessage.DEFAULT_INSTANCE));
                        }
                        else
                        {
                            parser = parser2;
                        }
                    }
                }
                return parser;
            case GET_DEFAULT_INSTANCE:
                return PushMessage.DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushMessage, Builder>
            implements MessageLiteOrBuilder
    {
        private Builder()
        {
            super(PushMessage.defaultInstance());
        }
    }
}
