package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MessageCardInfo
        extends GeneratedMessageLite<MessageCardInfo, MessageCardInfo.Builder>
        implements MessageLiteOrBuilder
{
    public static final int AGGREGATE_FLAG_FIELD_NUMBER = 1;
    public static final int AGGREGATE_MAX_COUNT_FIELD_NUMBER = 2;
    public static final int AGGREGATE_SUBTITLE_FIELD_NUMBER = 4;
    public static final int AGGREGATE_TITLE_FIELD_NUMBER = 3;
    public static final int BADGE_FLAG_FIELD_NUMBER = 6;
    public static final int COLLAPSE_KEY_FIELD_NUMBER = 10;
    public static final int CONTENT_ID_FIELD_NUMBER = 9;
    public static final int COVER_FLAG_FIELD_NUMBER = 5;
    private static final MessageCardInfo DEFAULT_INSTANCE;
    public static final int ONLY_BACKGROUND_SHOW_FIELD_NUMBER = 7;
    private static volatile Parser<MessageCardInfo> PARSER;
    public static final int PIC_FIELD_NUMBER = 8;
    private boolean aggregateFlag_;
    private int aggregateMaxCount_;
    private String aggregateSubtitle_;
    private String aggregateTitle_;
    private boolean badgeFlag_;
    private String collapseKey_;
    private int contentId_;
    private boolean coverFlag_;
    private boolean onlyBackgroundShow_;
    private String pic_;

    static
    {
        final MessageCardInfo messageCardInfo;
        DEFAULT_INSTANCE = (messageCardInfo = new MessageCardInfo());
        GeneratedMessageLite.registerDefaultInstance(MessageCardInfo.class, messageCardInfo);
    }

    private MessageCardInfo()
    {
        this.aggregateTitle_ = "";
        this.aggregateSubtitle_ = "";
        this.pic_ = "";
        this.collapseKey_ = "";
    }

    static MessageCardInfo defaultInstance()
    {
        return MessageCardInfo.DEFAULT_INSTANCE;
    }

    public static MessageCardInfo getDefaultInstance()
    {
        return MessageCardInfo.DEFAULT_INSTANCE;
    }

    public boolean getAggregateFlag()
    {
        return this.aggregateFlag_;
    }

    public int getAggregateMaxCount()
    {
        return this.aggregateMaxCount_;
    }

    public String getAggregateSubtitle()
    {
        return this.aggregateSubtitle_;
    }

    public String getAggregateTitle()
    {
        return this.aggregateTitle_;
    }

    public boolean getBadgeFlag()
    {
        return this.badgeFlag_;
    }

    public String getCollapseKey()
    {
        return this.collapseKey_;
    }

    public int getContentId()
    {
        return this.contentId_;
    }

    public boolean getCoverFlag()
    {
        return this.coverFlag_;
    }

    public boolean getOnlyBackgroundShow()
    {
        return this.onlyBackgroundShow_;
    }

    public String getPic()
    {
        return this.pic_;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2)
    {
        switch (methodToInvoke)
        {
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(MessageCardInfo.DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0007\u0007\u0007\b\u0208\t\u0004\n\u0208", new Object[] { "aggregateFlag_", "aggregateMaxCount_", "aggregateTitle_", "aggregateSubtitle_", "coverFlag_", "badgeFlag_", "onlyBackgroundShow_", "pic_", "contentId_", "collapseKey_" });
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new MessageCardInfo();
            case GET_PARSER:
                Parser<MessageCardInfo> parser;
                if ((parser = MessageCardInfo.PARSER) == null)
                {
                    synchronized (MessageCardInfo.class)
                    {
                        final Parser<MessageCardInfo> parser2;
                        if ((parser2 = MessageCardInfo.PARSER) == null)
                        {
                            MessageCardInfo.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<MessageCardInfo>(MessageCardInfo.DEFAULT_INSTANCE));
                        }
                        else
                        {
                            parser = parser2;
                        }
                    }
                }
                return parser;
            case GET_DEFAULT_INSTANCE:
                return MessageCardInfo.DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MessageCardInfo, Builder>
            implements MessageLiteOrBuilder
    {
        private Builder()
        {
            super(MessageCardInfo.defaultInstance());
        }
    }
}
