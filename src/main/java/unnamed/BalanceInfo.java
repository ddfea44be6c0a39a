package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final
class BalanceInfo extends GeneratedMessageLite<BalanceInfo, BalanceInfo.Builder> implements MessageLiteOrBuilder {
    public final static int  AFTERGOLD_FIELD_NUMBER = 1;
    public final static int  AFTERDIAMOND_FIELD_NUMBER = 2;
    private final static BalanceInfo  DEFAULT_INSTANCE;
    private volatile static Parser<BalanceInfo>  PARSER;
    private long  afterDiamond_;
    private long  afterGold_;

    private BalanceInfo() {
        super();
        return;
    }

    static {
        DEFAULT_INSTANCE = new BalanceInfo();
        GeneratedMessageLite.registerDefaultInstance(BalanceInfo.class, BalanceInfo.DEFAULT_INSTANCE);
    }

    static BalanceInfo defaultInstance() {
        return BalanceInfo.DEFAULT_INSTANCE;
    }

    public static BalanceInfo parseFrom(final ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(BalanceInfo.DEFAULT_INSTANCE, bytes);
    }

    public long getAfterGold() {
        return this.afterGold_;
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke methodToInvoke, final Object callDirectoObj, final Object nonCallDirectoObj0) {
        switch (methodToInvoke) {
            case BUILD_MESSAGE_INFO: {
                final Object[] messageInfoFields = new Object[] { "afterGold_", "afterDiamond_" };
                return GeneratedMessageLite.newMessageInfo(BalanceInfo.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002", messageInfoFields);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new BalanceInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return BalanceInfo.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BalanceInfo> parser;
                if ((parser = BalanceInfo.PARSER) == null) {
                    synchronized (BalanceInfo.class) {
                        if ((parser = BalanceInfo.PARSER) == null) {
                            final GeneratedMessageLite.DefaultInstanceBasedParser<BalanceInfo> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<BalanceInfo>(BalanceInfo.DEFAULT_INSTANCE);
                            parser = parser2;
                            BalanceInfo.PARSER = parser2;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BalanceInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BalanceInfo.defaultInstance());
        }
    }
}
