package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CountInfo extends GeneratedMessageLite<CountInfo, CountInfo.Builder> implements MessageLiteOrBuilder {
    public static final int AVATAR_FIELD_NUMBER = 2;
    public static final int COUNT_FIELD_NUMBER = 1;
    private static volatile Parser<CountInfo> PARSER = null;
    public static final int SCOUNT_FIELD_NUMBER = 3;
    private static final CountInfo DEFAULT_INSTANCE;
    private String avatar_ = "";
    private long count_;
    private String sCount_ = "";

    public String getAvatar() {
        return this.avatar_;
    }

    public long getCount() {
        return this.count_;
    }

    public String getSCount() {
        return this.sCount_;
    }

    public static CountInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CountInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(CountInfo.defaultInstanceForBuilder());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CountInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"count_", "avatar_", "sCount_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CountInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (CountInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private CountInfo() {
    }

    static CountInfo defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    static {
        CountInfo defaultInstance = new CountInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CountInfo.class, defaultInstance);
    }
}
