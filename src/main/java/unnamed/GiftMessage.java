package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class GiftMessage extends GeneratedMessageLite<GiftMessage, GiftMessage.Builder> implements MessageLiteOrBuilder {
    public static final int ALL_MIC_FIELD_NUMBER = 9;
    public static final int ALL_ROOM_FIELD_NUMBER = 6;
    public static final int COMBOID_FIELD_NUMBER = 7;
    public static final int COMBO_END_FIELD_NUMBER = 5;
    public static final int COMBO_START_FIELD_NUMBER = 4;
    public static final int COMBO_STYLE_FIELD_NUMBER = 8;
    public static final int COUNT_FIELD_NUMBER = 10;
    private static final GiftMessage DEFAULT_INSTANCE;
    public static final int GIFT_INFO_FIELD_NUMBER = 1;
    public static final int LETTER_FIELD_NUMBER = 13;
    public static final int LUCK_GIFT_RESULT_FIELD_NUMBER = 12;
    private static volatile Parser<GiftMessage> PARSER = null;
    public static final int SEND_USER_FIELD_NUMBER = 2;
    public static final int TO_USERS_FIELD_NUMBER = 3;
    public static final int TO_USER_NUM_FIELD_NUMBER = 11;
    private boolean allMic_;
    private boolean allRoom_;
    private int bitField0_;
    private int comboEnd_;
    private String comboId_ = "";
    private int comboStart_;
    private int comboStyle_;
    private int count_;
    private GiftInfo giftInfo_;
    private RingPopup letter_;
    private CoinRewardStats luckGiftResult_;
    private RoomMemberInfo sendUser_;
    private int toUserNum_;
    private Internal.ProtobufList<UserInfo4> toUsers_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<GiftMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GiftMessage.defaultInstance());
        }
    }

    private GiftMessage() {
    }

    public boolean getAllMic() {
        return this.allMic_;
    }

    public boolean getAllRoom() {
        return this.allRoom_;
    }

    public GiftInfo getGiftInfo() {
        GiftInfo giftInfo = this.giftInfo_;
        return giftInfo == null ? GiftInfo.getDefaultInstance() : giftInfo;
    }

    public RoomMemberInfo getSendUser() {
        RoomMemberInfo userInfo3 = this.sendUser_;
        return userInfo3 == null ? RoomMemberInfo.getDefaultInstance() : userInfo3;
    }

    public List<UserInfo4> getToUsersList() {
        return this.toUsers_;
    }

    public int getCount() {
        return this.count_;
    }

    public int getToUserNum() {
        return this.toUserNum_;
    }

    public CoinRewardStats getLuckGiftResult() {
        CoinRewardStats coinRewardStats = this.luckGiftResult_;
        return coinRewardStats == null ? CoinRewardStats.getDefaultInstance() : coinRewardStats;
    }

    public RingPopup getLetter() {
        RingPopup ringPopup = this.letter_;
        return ringPopup == null ? RingPopup.getDefaultInstancePublic() : ringPopup;
    }

    static {
        GiftMessage giftMessage = new GiftMessage();
        DEFAULT_INSTANCE = giftMessage;
        GeneratedMessageLite.registerDefaultInstance(GiftMessage.class, giftMessage);
    }

    static GiftMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GiftMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"bitField0_", "giftInfo_", "sendUser_", "toUsers_", UserInfo4.class, "comboStart_", "comboEnd_", "allRoom_", "comboId_", "comboStyle_", "allMic_", "count_", "toUserNum_", "luckGiftResult_", "letter_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0001\u0001\r\r\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u001b\u0004\u0004\u0005\u0004\u0006\u0007\u0007\u0208\b\u0004\t\u0007\n\u0004\u000b\u0004\f\u1009\u0002\r\u1009\u0003", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking
                Parser<GiftMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
}
