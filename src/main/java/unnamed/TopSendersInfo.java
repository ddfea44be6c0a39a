package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

public final class TopSendersInfo extends GeneratedMessageLite<TopSendersInfo, TopSendersInfo.TopSendersInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int A_SEND_SCORE_FIELD_NUMBER = 3;
    private long aSendScore_;
    public static final int A_TOP_SENDERS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<TopSender> aTopSenders_ = emptyProtobufList();
    public static final int B_SEND_SCORE_FIELD_NUMBER = 4;
    private long bSendScore_;
    public static final int B_TOP_SENDERS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<TopSender> bTopSenders_ = emptyProtobufList();
    private static final TopSendersInfo DEFAULT_INSTANCE = new TopSendersInfo();
    private static volatile Parser<TopSendersInfo> PARSER;

    public static final class TopSendersInfoBuilder extends GeneratedMessageLite.Builder<TopSendersInfo, TopSendersInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private TopSendersInfoBuilder() {
            super(TopSendersInfo.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TopSendersInfo();
            case NEW_BUILDER:
                return new TopSendersInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u001b\u0002\u001b\u0003\u0002\u0004\u0002", new Object[]{"aTopSenders_", TopSender.class, "bTopSenders_", TopSender.class, "aSendScore_", "bSendScore_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TopSendersInfo> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (TopSendersInfo.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    static {
        GeneratedMessageLite.registerDefaultInstance(TopSendersInfo.class, DEFAULT_INSTANCE);
    }

    private TopSendersInfo() {
    }

    static TopSendersInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TopSendersInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getASendScore() {
        return this.aSendScore_;
    }

    public List<TopSender> getATopSendersList() {
        return this.aTopSenders_;
    }

    public long getBSendScore() {
        return this.bSendScore_;
    }

    public List<TopSender> getBTopSendersList() {
        return this.bTopSenders_;
    }
}
