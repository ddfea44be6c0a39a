package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.WireFormat;

import java.util.List;

public final class GiftNotice extends
        GeneratedMessageLite<GiftNotice, GiftNotice.Builder> implements
        MessageLiteOrBuilder {
    private GiftNotice() {
        giftName_ = "";
        img_ = "";
        effect_ = "";
        toUser_ = emptyProtobufList();
        luckBoxStrikesResource_ = emptyProtobufList();
    }

    private int bitField0_;
    public static final int GIFTID_FIELD_NUMBER = 1;
    private long giftID_;
    public static final int GIFTNAME_FIELD_NUMBER = 2;
    private String giftName_ = "";
    public static final int NAMETRANSLATES_FIELD_NUMBER = 3;
    private MapFieldLite<String, String> nameTranslates_ =
            MapFieldLite.emptyMapField();

    public static final int IMG_FIELD_NUMBER = 4;
    private String img_;
    public static final int COUNT_FIELD_NUMBER = 5;
    private long count_;
    public static final int TYPE_FIELD_NUMBER = 6;
    private int type_;
    public static final int EFFECT_FIELD_NUMBER = 7;
    private String effect_;
    public static final int FROMUSER_FIELD_NUMBER = 8;
    private UserInfo2 fromUser_;
    public static final int TOUSER_FIELD_NUMBER = 9;
    private com.google.protobuf.Internal.ProtobufList<UserInfo2> toUser_ = emptyProtobufList();
    public static final int GIFTFLOWID_FIELD_NUMBER = 10;
    private long giftFlowID_;
    public static final int LUCKBOXSTRIKESRESOURCE_FIELD_NUMBER = 11;
    private com.google.protobuf.Internal.ProtobufList<NameTranslateInfo> luckBoxStrikesResource_ = emptyProtobufList();
    public static final int ISTOALL_FIELD_NUMBER = 12;
    private boolean isToAll_;
    public static final int RECVDIAMOND_FIELD_NUMBER = 13;
    private long recvDiamond_;
    public static final int RECVGOLD_FIELD_NUMBER = 14;
    private long recvGold_;
    public static final int TOUSERNUM_FIELD_NUMBER = 15;
    private int toUserNum_;
    public static final int COMBONUM_FIELD_NUMBER = 16;
    private long comboNum_;

    public long getCount() {
        return count_;
    }

    public String getEffect() {
        return effect_;
    }

    public UserInfo2 getFromUser() {
        return fromUser_ == null ? UserInfo2.getDefaultInstance() : fromUser_;
    }

    public String getImg() {
        return img_;
    }

    public List<UserInfo2> getToUserList() {
        return toUser_;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GiftNotice();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "giftID_",
                        "giftName_",
                        "nameTranslates_",
                        NameTranslatesDefaultEntryHolder.defaultEntry,
                        "img_",
                        "count_",
                        "type_",
                        "effect_",
                        "fromUser_",
                        "toUser_",
                        UserInfo2.class,
                        "giftFlowID_",
                        "luckBoxStrikesResource_",
                        NameTranslateInfo.class,
                        "isToAll_",
                        "recvDiamond_",
                        "recvGold_",
                        "toUserNum_",
                        "comboNum_",
                };
                String info =
                        "\u0000\u0010\u0000\u0001\u0001\u0010\u0010\u0001\u0002\u0000\u0001\u0002\u0002\u0208\u0003\u0032\u0004\u0208\u0005\u0002\u0006\u0004\u0007\u0208\b\u1009\u0000\t\u001b\n\u0002\u000b\u001b\f\u0007\r\u0002\u000e\u0002\u000f\u0004\u0010\u0002";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GiftNotice> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (GiftNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            GiftNotice>(DEFAULT_INSTANCE);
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

    public static GiftNotice parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    private static volatile com.google.protobuf.Parser<GiftNotice> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<GiftNotice, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static final GiftNotice DEFAULT_INSTANCE = new GiftNotice();

    static GiftNotice internalDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    static {
        GeneratedMessageLite.registerDefaultInstance(
                GiftNotice.class, DEFAULT_INSTANCE);
    }

    private static final class NameTranslatesDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.STRING,
                        "");
    }
}
