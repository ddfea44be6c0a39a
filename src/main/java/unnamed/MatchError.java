package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MatchError extends GeneratedMessageLite<MatchError, MatchError.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final MatchError DEFAULT_INSTANCE;
    public static final int MATCHTYPE_FIELD_NUMBER = 3;
    public static final int MSG_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<MatchError> PARSER;
    public static final int REASON_FIELD_NUMBER = 1;
    private String matchType_ = "";
    private String msg_ = "";
    private int reason_;

    static {
        MatchError matchError = new MatchError();
        DEFAULT_INSTANCE = matchError;
        GeneratedMessageLite.registerDefaultInstance(MatchError.class, matchError);
    }

    private MatchError() {
    }

    static MatchError defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MatchError parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getMatchType() {
        return this.matchType_;
    }

    public String getMsg() {
        return this.msg_;
    }

    public int getReason() {
        return this.reason_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MatchError();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208", new Object[]{"reason_", "msg_", "matchType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MatchError.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MatchError, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(MatchError.defaultInstance());
        }
    }
}
