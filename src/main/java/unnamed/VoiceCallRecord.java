package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class VoiceCallRecord extends
        com.google.protobuf.GeneratedMessageLite<
                VoiceCallRecord, VoiceCallRecord.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private VoiceCallRecord() {
    }

    public static final int ROOMID_FIELD_NUMBER = 1;
    private String roomID_ = "";

    /**
     * <pre>
     *房间号
     * </pre>
     *
     * <code>string roomID = 1;</code>
     */
    public String getRoomID() {
        return roomID_;
    }

    public static final int FROMUID_FIELD_NUMBER = 2;
    private long fromUID_;

    /**
     * <pre>
     *调起语音的人的UID
     * </pre>
     *
     * <code>int64 fromUID = 2;</code>
     */
    public long getFromUID() {
        return fromUID_;
    }

    public static final int TOUID_FIELD_NUMBER = 3;
    private long toUID_;

    /**
     * <pre>
     *被调起语音人的UID
     * </pre>
     *
     * <code>int64 toUID = 3;</code>
     */
    public long getToUID() {
        return toUID_;
    }

    public static final int STARTTIMESTAMP_FIELD_NUMBER = 4;
    private long startTimestamp_;

    /**
     * <pre>
     *开始时间戳
     * </pre>
     *
     * <code>int64 startTimestamp = 4;</code>
     */
    public long getStartTimestamp() {
        return startTimestamp_;
    }

    public static final int ENDTIMESTAMP_FIELD_NUMBER = 5;
    private long endTimestamp_;

    /**
     * <pre>
     *结束时间
     * </pre>
     *
     * <code>int64 endTimestamp = 5;</code>
     */
    public long getEndTimestamp() {
        return endTimestamp_;
    }

    public static final int ENDREASON_FIELD_NUMBER = 6;
    private int endReason_;

    /**
     * <pre>
     *结束原因
     * </pre>
     *
     * <code>EndReason endReason = 6;</code>
     */
    public VoiceCallOuterClass.EndReason getEndReason() {
        VoiceCallOuterClass.EndReason result = VoiceCallOuterClass.EndReason.forNumber(endReason_);
        return result == null ? VoiceCallOuterClass.EndReason.UNRECOGNIZED : result;
    }

    public static final int TYPE_FIELD_NUMBER = 7;
    private int type_;

    /**
     * <pre>
     *语音类型
     * </pre>
     *
     * <code>VoiceCallType type = 7;</code>
     */
    public VoiceCallOuterClass$VoiceCallType getType() {
        VoiceCallOuterClass$VoiceCallType result = VoiceCallOuterClass$VoiceCallType.forNumber(type_);
        return result == null ? VoiceCallOuterClass$VoiceCallType.UNRECOGNIZED : result;
    }

    public static final int CREATETIME_FIELD_NUMBER = 8;
    private String createTime_ = "";

    /**
     * <pre>
     *创建时间
     * </pre>
     *
     * <code>string createTime = 8;</code>
     */
    public String getCreateTime() {
        return createTime_;
    }

    public static final int UPDATETIME_FIELD_NUMBER = 9;
    private String updateTime_ = "";

    /**
     * <pre>
     *更新时间
     * </pre>
     *
     * <code>string updateTime = 9;</code>
     */
    public String getUpdateTime() {
        return updateTime_;
    }

    public static final int STATUS_FIELD_NUMBER = 10;
    private int status_;

    /**
     * <pre>
     *状态
     * </pre>
     *
     * <code>VoiceCallStatus status = 10;</code>
     */
    public VoiceCallOuterClass.VoiceCallStatus getStatus() {
        VoiceCallOuterClass.VoiceCallStatus result = VoiceCallOuterClass.VoiceCallStatus.forNumber(status_);
        return result == null ? VoiceCallOuterClass.VoiceCallStatus.UNRECOGNIZED : result;
    }

    public static final int ZEGOTOKEN_FIELD_NUMBER = 11;
    private String zegoToken_ = "";

    /**
     * <pre>
     *即构token
     * </pre>
     *
     * <code>string zegoToken = 11;</code>
     */
    public String getZegoToken() {
        return zegoToken_;
    }

    public static VoiceCallRecord parseFrom(
            com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }


    /**
     * <pre>
     * 语音表
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    VoiceCallRecord, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VoiceCallRecord();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "roomID_",
                        "fromUID_",
                        "toUID_",
                        "startTimestamp_",
                        "endTimestamp_",
                        "endReason_",
                        "type_",
                        "createTime_",
                        "updateTime_",
                        "status_",
                        "zegoToken_",
                };
                String info = "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0004\u0007\u0004\b\u0208\t\u0208\n\u0004\u000b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<VoiceCallRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (VoiceCallRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<VoiceCallRecord>(
                                            DEFAULT_INSTANCE);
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


    private static final VoiceCallRecord DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new VoiceCallRecord();
        GeneratedMessageLite.registerDefaultInstance(
                VoiceCallRecord.class, DEFAULT_INSTANCE);
    }

    public static VoiceCallRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VoiceCallRecord> PARSER;
}
