package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChatSeqInfo
        extends GeneratedMessageLite<ChatSeqInfo, ChatSeqInfo.Builder>
        implements MessageLiteOrBuilder
{
    public static final int CHAT_SEQ_FIELD_NUMBER = 1;
    private static final ChatSeqInfo DEFAULT_INSTANCE;
    public static final int MSG_TIME_FIELD_NUMBER = 2;
    private static volatile Parser<ChatSeqInfo> PARSER;
    private long chatSeq_;
    private long msgTime_;

    static
    {
        ChatSeqInfo chatSeqInfo = new ChatSeqInfo();
        DEFAULT_INSTANCE = chatSeqInfo;
        GeneratedMessageLite.registerDefaultInstance(ChatSeqInfo.class, chatSeqInfo);
    }

    private ChatSeqInfo() {}

    static void assignChatSeq(final ChatSeqInfo chatSeqInfo, final long chatSeq)
    {
        chatSeqInfo.setChatSeqValue(chatSeq);
    }

    static void assignMsgTime(final ChatSeqInfo chatSeqInfo, final long msgTime)
    {
        chatSeqInfo.setMsgTimeValue(msgTime);
    }

    static ChatSeqInfo defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder()
    {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ChatSeqInfo parseFrom(final byte[] array)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(ChatSeqInfo.DEFAULT_INSTANCE, array);
    }

    private void setChatSeqValue(final long chatSeq_)
    {
        this.chatSeq_ = chatSeq_;
    }

    private void setMsgTimeValue(final long msgTime_)
    {
        this.msgTime_ = msgTime_;
    }

    public long getChatSeq()
    {
        return this.chatSeq_;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2)
    {
        switch (methodToInvoke)
        {
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(ChatSeqInfo.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002", new Object[] { "chatSeq_", "msgTime_" });
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new ChatSeqInfo();
            case GET_PARSER:
                Parser<ChatSeqInfo> parser;
                if ((parser = ChatSeqInfo.PARSER) == null)
                {
                    synchronized (ChatSeqInfo.class)
                    {
                        final Parser<ChatSeqInfo> parser2;
                        if ((parser2 = ChatSeqInfo.PARSER) == null)
                        {
                            ChatSeqInfo.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ChatSeqInfo>(ChatSeqInfo.DEFAULT_INSTANCE));
                        }
                        else
                        {
                            parser = parser2;
                        }
                    }
                }
                return parser;
            case GET_DEFAULT_INSTANCE:
                return ChatSeqInfo.DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChatSeqInfo, Builder>
            implements MessageLiteOrBuilder
    {
        public Builder setChatSeq(final long n)
        {
            this.copyOnWrite();
            ChatSeqInfo.assignChatSeq(this.instance, n);
            return this;
        }

        public Builder setMsgTime(final long n)
        {
            this.copyOnWrite();
            ChatSeqInfo.assignMsgTime(this.instance, n);
            return this;
        }
        private Builder()
        {
            super(ChatSeqInfo.defaultInstance());
        }
    }
}
