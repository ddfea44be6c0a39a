package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 概述：抖动通知消息
 */
public final class RoomShakeNotice extends
        com.google.protobuf.GeneratedMessageLite<
                RoomShakeNotice, RoomShakeNotice.RoomShakeNoticeBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private RoomShakeNotice() {
        roomID_ = "";
        desc_ = "";
    }

    private int bitField0_;
    public static final int ROOMID_FIELD_NUMBER = 1;
    private String roomID_;

    /**
     * <pre>
     *直播间号
     * </pre>
     */
    public String getRoomID() {
        return roomID_;
    }

    public static final int FROMUSER_FIELD_NUMBER = 2;
    private UserInfo2 fromUser_;

    /**
     * <pre>
     *用户信息
     * </pre>
     */

    public UserInfo2 getFromUser() {
        return fromUser_ == null ? UserInfo2.getDefaultInstance() : fromUser_;
    }

    public static final int DESC_FIELD_NUMBER = 3;
    private String desc_;

    /**
     * <pre>
     *描述
     * </pre>
     */

    public String getDesc() {
        return desc_;
    }

    public static final int SOUND_FIELD_NUMBER = 4;
    private boolean sound_;

    /**
     * <pre>
     *是否有声音
     * </pre>
     */

    public boolean getSound() {
        return sound_;
    }

    public static final int SHAKE_FIELD_NUMBER = 5;
    private boolean shake_;

    /**
     * <pre>
     *是否抖动
     * </pre>
     */

    public boolean getShake() {
        return shake_;
    }

    public static final int DURATION_FIELD_NUMBER = 6;
    private long duration_;

    /**
     * <pre>
     *抖动持续时间
     * </pre>
     */

    public long getDuration() {
        return duration_;
    }

    public static final int SHAKECOUNT_FIELD_NUMBER = 7;
    private int shakeCount_;

    /**
     * <pre>
     *抖动次数
     * </pre>
     */

    public int getShakeCount() {
        return shakeCount_;
    }

    public static final int TYPE_FIELD_NUMBER = 8;
    private int type_;

    /**
     * <pre>
     *类型
     * </pre>
     */

    public int getType() {
        return type_;
    }


    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RoomShakeNotice();
            }
            case NEW_BUILDER: {
                return new RoomShakeNotice.RoomShakeNoticeBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "roomID_",
                        "fromUser_",
                        "desc_",
                        "sound_",
                        "shake_",
                        "duration_",
                        "shakeCount_",
                        "type_"
                };
                String info =
                        "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u0208\u0004\u0007\u0005\u0007\u0006\u0002\u0007\u0004\b\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RoomShakeNotice> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomShakeNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<RoomShakeNotice>(
                                            DEFAULT_INSTANCE);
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

    public static final class RoomShakeNoticeBuilder extends
            GeneratedMessageLite.Builder<
                    RoomShakeNotice, RoomShakeNotice.RoomShakeNoticeBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private RoomShakeNoticeBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static RoomShakeNotice defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final RoomShakeNotice DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RoomShakeNotice();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RoomShakeNotice.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<RoomShakeNotice> PARSER;

    public static RoomShakeNotice parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
