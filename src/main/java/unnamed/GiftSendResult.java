package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GiftSendResult extends
        GeneratedMessageLite<GiftSendResult, GiftSendResult.GiftSendResultBuilder> implements
        MessageLiteOrBuilder {
    private static final GiftSendResult DEFAULT_INSTANCE;
    public static final int GIFT_INFO_FIELD_NUMBER = 1;
    public static final int LUCKY_GIFT_RESULT_FIELD_NUMBER = 3;
    private static volatile Parser<GiftSendResult> PARSER;
    public static final int SEND_USER_FIELD_NUMBER = 2;
    private int bitField0_;
    private GiftInfo giftInfo_;
    private CoinRewardStats luckyGiftResult_;
    private RoomMemberInfo sendUser_;

    private GiftSendResult() {
    }

    static GiftSendResult defaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static GiftSendResult parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public GiftInfo getGiftInfo() {
        GiftInfo giftInfo = this.giftInfo_;
        return giftInfo == null ? GiftInfo.getDefaultInstance() : giftInfo;
    }

    public CoinRewardStats getLuckyGiftResult() {
        CoinRewardStats coinRewardStats = this.luckyGiftResult_;
        return coinRewardStats == null ? CoinRewardStats.getDefaultInstance() : coinRewardStats;
    }

    public RoomMemberInfo getSendUser() {
        RoomMemberInfo userInfo3 = this.sendUser_;
        return userInfo3 == null ? RoomMemberInfo.getDefaultInstance() : userInfo3;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftSendResult();
            case NEW_BUILDER:
                return new GiftSendResultBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"bitField0_", "giftInfo_", "sendUser_", "luckyGiftResult_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiftSendResult> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftSendResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GiftSendResult giftSendResult = new GiftSendResult();
        DEFAULT_INSTANCE = giftSendResult;
        GeneratedMessageLite.registerDefaultInstance(GiftSendResult.class, giftSendResult);
    }

    public static final class GiftSendResultBuilder extends
            GeneratedMessageLite.Builder<GiftSendResult, GiftSendResultBuilder> implements MessageLiteOrBuilder {
        private GiftSendResultBuilder() {
            super(GiftSendResult.defaultInstanceRef());
        }
    }
}
