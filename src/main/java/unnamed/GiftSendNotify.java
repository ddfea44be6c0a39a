package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public final class GiftSendNotify extends GeneratedMessageLite<GiftSendNotify, GiftSendNotify.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private GiftSendNotify() {}
    private int bitField0_;
    public static final int GIFT_INFO_FIELD_NUMBER = 1;
    private GiftInfo giftInfo_;

    public GiftInfo getGiftInfo() {
        return giftInfo_ == null ? GiftInfo.getDefaultInstance() : giftInfo_;
    }




    public static final int SEND_USER_FIELD_NUMBER = 2;
    private RoomMemberInfo sendUser_;

    public RoomMemberInfo getSendUser() {
        return sendUser_ == null ? RoomMemberInfo.getDefaultInstance() : sendUser_;
    }




    public static final int TO_USERS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<UserInfo4> toUsers_ = emptyProtobufList();

    public List<UserInfo4> getToUsersList() {
        return toUsers_;
    }




    public static final int COUNT_FIELD_NUMBER = 4;
    private int count_;

    public int getCount() {
        return count_;
    }




    public static final int ALL_ROOM_FIELD_NUMBER = 5;
    private boolean allRoom_;

    public boolean getAllRoom() {
        return allRoom_;
    }




    public static final int COMBOID_FIELD_NUMBER = 7;
    private String comboId_ = "";




    public static final int ALL_MIC_FIELD_NUMBER = 8;
    private boolean allMic_;

    public boolean getAllMic() {
        return allMic_;
    }




    public static final int TO_USER_NUM_FIELD_NUMBER = 9;
    private int toUserNum_;

    public int getToUserNum() {
        return toUserNum_;
    }




    public static final int CHARM_FIELD_NUMBER = 10;
    private int charm_;

    public int getCharm() {
        return charm_;
    }




    public static final int COIN_FIELD_NUMBER = 11;
    private int coin_;

    public int getCoin() {
        return coin_;
    }




    public static final int GIFT_NUMBER_FIELD_NUMBER = 12;
    private String giftNumber_ = "";

    public String getGiftNumber() {
        return giftNumber_;
    }




    public static final int BOX_GIFT_RESULT_FIELD_NUMBER = 13;
    private com.google.protobuf.Internal.ProtobufList<NameTransInfo> boxGiftResult_ = emptyProtobufList();

    public List<NameTransInfo> getBoxGiftResultList() {
        return boxGiftResult_;
    }




    public static final int BATTER_NUM_FIELD_NUMBER = 14;
    private int batterNum_;




    public static final int SEND_GIFT_ID_FIELD_NUMBER = 15;
    private long sendGiftId_;




    public static final int DIAMONDS_FIELD_NUMBER = 16;
    private int diamonds_;

    public int getDiamonds() {
        return diamonds_;
    }




    static GiftSendNotify defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GiftSendNotify parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<GiftSendNotify, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GiftSendNotify();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "giftInfo_",
                        "sendUser_",
                        "toUsers_",
                        unnamed.UserInfo4.class,
                        "count_",
                        "allRoom_",
                        "comboId_",
                        "allMic_",
                        "toUserNum_",
                        "charm_",
                        "coin_",
                        "giftNumber_",
                        "boxGiftResult_",
                        unnamed.NameTransInfo.class,
                        "batterNum_",
                        "sendGiftId_",
                        "diamonds_",
                };
                String info =
                        "\u0000\u000f\u0000\u0001\u0001\u0010\u000f\u0000\u0002\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u001b\u0004\u0004\u0005\u0007\u0007\u0208\b\u0007\t\u0004\n\u0004\u000b\u0004\f\u0208\r\u001b\u000e\u0004\u000f\u0002\u0010\u0004";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GiftSendNotify> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftSendNotify.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GiftSendNotify>(DEFAULT_INSTANCE);
                            PARSER = parser;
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
        }
        throw new UnsupportedOperationException();
    }

    private static final GiftSendNotify DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new GiftSendNotify();
        registerDefaultInstance(
                GiftSendNotify.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<GiftSendNotify> PARSER;

}
