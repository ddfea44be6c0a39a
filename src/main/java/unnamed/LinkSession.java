package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LinkSession extends GeneratedMessageLite<LinkSession, LinkSession.Builder> implements MessageLiteOrBuilder {
    public static final int CREATETIME_FIELD_NUMBER = 8;
    private static final LinkSession DEFAULT_INSTANCE;
    public static final int ENDREASON_FIELD_NUMBER = 6;
    public static final int ENDTIMESTAMP_FIELD_NUMBER = 5;
    public static final int FROMLASTHEARTBEATTIMESTAMP_FIELD_NUMBER = 13;
    public static final int FROMSTREAMID_FIELD_NUMBER = 11;
    public static final int FROMUID_FIELD_NUMBER = 2;
    public static final int FROMZEGOTOKEN_FIELD_NUMBER = 15;
    public static final int HEARTBEATFAILEDCOUNT_FIELD_NUMBER = 19;
    public static final int HEARTBEATPERIOD_FIELD_NUMBER = 18;
    public static final int MATCHMETHOD_FIELD_NUMBER = 20;
    private static volatile Parser<LinkSession> PARSER = null;
    public static final int ROOMID_FIELD_NUMBER = 1;
    public static final int STARTTIMESTAMP_FIELD_NUMBER = 4;
    public static final int STATUS_FIELD_NUMBER = 10;
    public static final int TOLASTHEARTBEATTIMESTAMP_FIELD_NUMBER = 14;
    public static final int TOSTREAMID_FIELD_NUMBER = 12;
    public static final int TOUID_FIELD_NUMBER = 3;
    public static final int TOZEGOTOKEN_FIELD_NUMBER = 16;
    public static final int TYPE_FIELD_NUMBER = 7;
    public static final int UPDATETIME_FIELD_NUMBER = 9;
    public static final int ZEGOTOKEN_FIELD_NUMBER = 17;
    private long createTime_;
    private int endReason_;
    private long endTimestamp_;
    private long fromLastHeartBeatTimestamp_;
    private String fromStreamID_ = "";
    private long fromUID_;
    private String fromZegoToken_ = "";
    private int heartbeatFailedCount_;
    private int heartbeatPeriod_;
    private int matchMethod_;
    private String roomID_ = "";
    private long startTimestamp_;
    private int status_;
    private long toLastHeartBeatTimestamp_;
    private String toStreamID_ = "";
    private long toUID_;
    private String toZegoToken_ = "";
    private int type_;
    private long updateTime_;
    private String zegoToken_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<LinkSession, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(LinkSession.getDefaultInstance());
        }

        public Builder setRoomId(String str) {
            copyOnWrite();
            LinkSession.setRoomIdOf(this.instance, str);
            return this;
        }
    }

    private LinkSession() {
    }

    private void setRoomId(String str) {
        str.getClass();
        this.roomID_ = str;
    }

    public String getRoomID() {
        return this.roomID_;
    }

    public String getFromStreamID() {
        return this.fromStreamID_;
    }

    public String getToStreamID() {
        return this.toStreamID_;
    }

    public int getHeartbeatPeriod() {
        return this.heartbeatPeriod_;
    }

    public int getHeartbeatFailedCount() {
        return this.heartbeatFailedCount_;
    }

    public String getZegoToken() {
        return this.zegoToken_;
    }

    public int getType() {
        return this.type_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        LinkSession defaultInstance = new LinkSession();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LinkSession.class, defaultInstance);
    }

    static LinkSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LinkSession defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Lets the builder reach the private setter
    static void setRoomIdOf(LinkSession linkSession, String str) {
        linkSession.setRoomId(str);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LinkSession();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"roomID_", "fromUID_", "toUID_", "startTimestamp_", "endTimestamp_", "endReason_", "type_", "createTime_", "updateTime_", "status_", "fromStreamID_", "toStreamID_", "fromLastHeartBeatTimestamp_", "toLastHeartBeatTimestamp_", "fromZegoToken_", "toZegoToken_", "zegoToken_", "heartbeatPeriod_", "heartbeatFailedCount_", "matchMethod_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0014\u0000\u0000\u0001\u0014\u0014\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0004\u0007\u0004\b\u0002\t\u0002\n\u0004\u000b\u0208\f\u0208\r\u0002\u000e\u0002\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0004\u0013\u0004\u0014\u0004", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking
                Parser<LinkSession> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkSession.class) {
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
