package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PopupStatus extends GeneratedMessageLite<PopupStatus, PopupStatus.PopupStatusBuilder> implements MessageLiteOrBuilder {
    public static final int IS_BLING_FIELD_NUMBER = 1;
    public static final int IS_END_FIELD_NUMBER = 4;
    public static final int IS_POPUPS_FIELD_NUMBER = 2;
    private static volatile Parser<PopupStatus> PARSER = null;
    public static final int POPUPS_FIELD_NUMBER = 3;
    private static final PopupStatus DEFAULT_INSTANCE = new PopupStatus();
    private int bitField0_;
    private boolean isBling_;
    private boolean isEnd_;
    private boolean isPopups_;
    private CoinInfo popups_;

    public static final class PopupStatusBuilder extends GeneratedMessageLite.Builder<PopupStatus, PopupStatusBuilder> implements MessageLiteOrBuilder {
        private PopupStatusBuilder() {
            super(PopupStatus.defaultInstanceForBuilder());
        }
    }

    static PopupStatus defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static PopupStatus parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public boolean isBling() {
        return this.isBling_;
    }

    public boolean isEnd() {
        return this.isEnd_;
    }

    public boolean isPopups() {
        return this.isPopups_;
    }

    public CoinInfo getPopups() {
        CoinInfo coinInfo = this.popups_;
        return coinInfo == null ? CoinInfo.getDefaultInstance() : coinInfo;
    }

    private PopupStatus() {
    }

    static {
        registerDefaultInstance(PopupStatus.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PopupStatus();
            case NEW_BUILDER:
                return new PopupStatusBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u1009\u0000\u0004\u0007", new Object[]{"bitField0_", "isBling_", "isPopups_", "popups_", "isEnd_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PopupStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (PopupStatus.class) {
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
}
