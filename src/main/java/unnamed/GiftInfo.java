package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GiftInfo extends GeneratedMessageLite<GiftInfo, GiftInfo.GiftInfoBuilder> implements MessageLiteOrBuilder {
    public static final int ATTR_TYPE_FIELD_NUMBER = 8;
    public static final int GIFT_ID_FIELD_NUMBER = 3;
    public static final int IMAGE_FIELD_NUMBER = 5;
    public static final int IS_BIG_GIFT_FIELD_NUMBER = 9;
    public static final int IS_LUCKY_GIFT_FIELD_NUMBER = 13;
    public static final int IS_MUSIC_FIELD_NUMBER = 10;
    public static final int IS_WORLD_GIFT_FIELD_NUMBER = 12;
    public static final int MP4_FIELD_NUMBER = 14;
    public static final int MP4_MD5_FIELD_NUMBER = 15;
    public static final int NAME_FIELD_NUMBER = 4;
    public static final int PAINT_INFO_FIELD_NUMBER = 11;
    private static volatile Parser<GiftInfo> PARSER = null;
    public static final int PRICE_FIELD_NUMBER = 2;
    public static final int TAGIMAGE_FIELD_NUMBER = 7;
    public static final int TAG_FIELD_NUMBER = 6;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int attrType_;
    private int giftId_;
    private boolean isBigGift_;
    private boolean isLuckyGift_;
    private boolean isMusic_;
    private boolean isWorldGift_;
    private int price_;
    private int tag_;
    private int type_;
    private static final GiftInfo DEFAULT_INSTANCE = new GiftInfo();
    private String name_ = "";
    private String image_ = "";
    private String tagimage_ = "";
    private String paintInfo_ = "";
    private String mp4_ = "";
    private String mp4Md5_ = "";

    // Registers the default instance with the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(GiftInfo.class, DEFAULT_INSTANCE);
    }

    private GiftInfo() {
    }

    public int getGiftId() {
        return this.giftId_;
    }

    public String getImage() {
        return this.image_;
    }

    public String getMp4() {
        return this.mp4_;
    }

    public String getName() {
        return this.name_;
    }

    public int getPrice() {
        return this.price_;
    }

    public int getType() {
        return this.type_;
    }

    public static final class GiftInfoBuilder extends GeneratedMessageLite.Builder<GiftInfo, GiftInfoBuilder> implements MessageLiteOrBuilder {
        public GiftInfoBuilder setImage(String value) {
            copyOnWrite();
            GiftInfo.setImageOn(instance, value);
            return this;
        }

        private GiftInfoBuilder() {
            super(GiftInfo.getDefaultInstanceForBuilder());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftInfo();
            case NEW_BUILDER:
                return new GiftInfoBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"type_", "price_", "giftId_", "name_", "image_", "tag_", "tagimage_", "attrType_", "isBigGift_", "isMusic_", "paintInfo_", "isWorldGift_", "isLuckyGift_", "mp4_", "mp4Md5_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u0004\t\u0007\n\u0007\u000b\u0208\f\u0007\r\u0007\u000e\u0208\u000f\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiftInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftInfo.class) {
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

    static GiftInfo getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static GiftInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GiftInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static void setImageOn(GiftInfo instance, String value) {
        instance.setImage(value);
    }

    private void setImage(String value) {
        value.getClass();
        this.image_ = value;
    }
}
