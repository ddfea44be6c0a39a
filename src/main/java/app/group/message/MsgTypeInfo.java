package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MsgTypeInfo
        extends GeneratedMessageLite<MsgTypeInfo, MsgTypeInfo.Builder>
        implements MessageLiteOrBuilder
{
    private static final MsgTypeInfo DEFAULT_INSTANCE;
    public static final int MSG_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<MsgTypeInfo> PARSER;
    public static final int SENDER_BIZ_FIELD_NUMBER = 2;
    private int msgType_;
    private int senderBiz_;

    static
    {
        final MsgTypeInfo msgTypeInfo;
        DEFAULT_INSTANCE = (msgTypeInfo = new MsgTypeInfo());
        GeneratedMessageLite.registerDefaultInstance(MsgTypeInfo.class, msgTypeInfo);
    }

    private MsgTypeInfo() {}

    static MsgTypeInfo defaultInstance()
    {
        return MsgTypeInfo.DEFAULT_INSTANCE;
    }

    public static MsgTypeInfo getDefaultInstance()
    {
        return MsgTypeInfo.DEFAULT_INSTANCE;
    }

    public int getMsgType()
    {
        return this.msgType_;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2)
    {
        switch (methodToInvoke)
        {
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(MsgTypeInfo.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", new Object[] { "msgType_", "senderBiz_" });
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new MsgTypeInfo();
            case GET_PARSER:
                Parser<MsgTypeInfo> parser;
                if ((parser = MsgTypeInfo.PARSER) == null)
                {
                    synchronized (MsgTypeInfo.class)
                    {
                        final Parser<MsgTypeInfo> parser2;
                        if ((parser2 = MsgTypeInfo.PARSER) == null)
                        {
                            MsgTypeInfo.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<MsgTypeInfo>(MsgTypeInfo.DEFAULT_INSTANCE));
                        }
                        else
                        {
                            parser = parser2;
                        }
                    }
                }
                return parser;
            case GET_DEFAULT_INSTANCE:
                return MsgTypeInfo.DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MsgTypeInfo, Builder>
            implements MessageLiteOrBuilder
    {
        private Builder()
        {
            super(MsgTypeInfo.defaultInstance());
        }
    }
}
