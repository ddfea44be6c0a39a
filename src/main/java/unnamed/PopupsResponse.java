package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PopupsResponse extends GeneratedMessageLite<PopupsResponse, PopupsResponse.Builder> implements MessageLiteOrBuilder {
    public static final int IS_END_FIELD_NUMBER = 3;
    private static volatile Parser<PopupsResponse> PARSER = null;
    public static final int POPUPS_FIELD_NUMBER = 2;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private static final PopupsResponse DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean isEnd_;
    private CoinInfo popups_;
    private PromptInfo rspHead_;

    public PromptInfo getRspHead() {
        PromptInfo promptInfo = this.rspHead_;
        return promptInfo == null ? PromptInfo.getDefaultInstance() : promptInfo;
    }

    public CoinInfo getPopups() {
        CoinInfo coinInfo = this.popups_;
        return coinInfo == null ? CoinInfo.getDefaultInstance() : coinInfo;
    }

    public boolean getIsEnd() {
        return this.isEnd_;
    }

    private PopupsResponse() {
    }

    public static PopupsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PopupsResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PopupsResponse.defaultInstanceForBuilder());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PopupsResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "rspHead_", "popups_", "isEnd_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PopupsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PopupsResponse.class) {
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

    static PopupsResponse defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    static {
        PopupsResponse defaultInstance = new PopupsResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PopupsResponse.class, defaultInstance);
    }
}
