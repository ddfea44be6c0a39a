package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BizEvent
        extends GeneratedMessageLite<BizEvent, BizEvent.Builder>
        implements MessageLiteOrBuilder
{
    public static final int BIZ_FIELD_NUMBER = 3;
    public static final int CLASSIFY_FIELD_NUMBER = 4;
    public static final int CONTENT_FIELD_NUMBER = 5;
    private static final BizEvent DEFAULT_INSTANCE;
    private static volatile Parser<BizEvent> PARSER;
    public static final int SEQ_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_MS_FIELD_NUMBER = 2;
    private int biz_;
    private String classify_;
    private ByteString content_;
    private long seq_;
    private long timestampMs_;

    static
    {
        DEFAULT_INSTANCE = new BizEvent();
        GeneratedMessageLite.registerDefaultInstance(BizEvent.class, BizEvent.DEFAULT_INSTANCE);
    }

    private BizEvent()
    {
        this.classify_ = "";
        this.content_ = ByteString.EMPTY;
    }

    static BizEvent defaultInstance()
    {
        return BizEvent.DEFAULT_INSTANCE;
    }

    public int getBiz()
    {
        return this.biz_;
    }

    public String getClassify()
    {
        return this.classify_;
    }

    public ByteString getContent()
    {
        return this.content_;
    }

    public long getSeq()
    {
        return this.seq_;
    }

    public long getTimestampMs()
    {
        return this.timestampMs_;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2)
    {
        switch (methodToInvoke)
        {
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(BizEvent.DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0004\u0004\u0208\u0005\n", new Object[] { "seq_", "timestampMs_", "biz_", "classify_", "content_" });
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new BizEvent();
            case GET_PARSER:
                Parser<BizEvent> parser;
                if ((parser = BizEvent.PARSER) == null)
                {
                    synchronized (BizEvent.class)
                    {
                        final Parser<BizEvent> parser2;
                        if ((parser2 = BizEvent.PARSER) == null)
                        {
                            BizEvent.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BizEvent>(BizEvent.DEFAULT_INSTANCE));
                        }
                        else
                        {
                            parser = parser2;
                        }
                    }
                }
                return parser;
            case GET_DEFAULT_INSTANCE:
                return BizEvent.DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BizEvent, Builder>
            implements MessageLiteOrBuilder
    {
        private Builder()
        {
            super(BizEvent.defaultInstance());
        }
    }
}
