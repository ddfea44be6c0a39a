package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SeatPkStatusPush extends GeneratedMessageLite<SeatPkStatusPush, SeatPkStatusPush.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CREATOR_FIELD_NUMBER = 5;
    public static final int CURRENT_STATUS_FIELD_NUMBER = 2;
    public static final int LEFT_TIME_FIELD_NUMBER = 4;
    private static volatile com.google.protobuf.Parser<SeatPkStatusPush> PARSER = null;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int SEATPK_FID_FIELD_NUMBER = 3;
    public static final int TIME_CONFIG_FIELD_NUMBER = 6;
    private static final SeatPkStatusPush DEFAULT_INSTANCE;
    private int bitField0_;
    private long creator_;
    private int currentStatus_;
    private long leftTime_;
    private PromptInfo rspHead_;
    private long timeConfig_;
    private String seatpkFid_ = "";

    static {
        SeatPkStatusPush defaultInstance = new SeatPkStatusPush();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SeatPkStatusPush.class, defaultInstance);
    }

    private SeatPkStatusPush() {
    }

    static SeatPkStatusPush getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SeatPkStatusPush parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public PartyMultiPk.PTSeatPKStatus getCurrentStatus() {
        PartyMultiPk.PTSeatPKStatus forNumber = PartyMultiPk.PTSeatPKStatus.forNumber(this.currentStatus_);
        return forNumber == null ? PartyMultiPk.PTSeatPKStatus.UNRECOGNIZED : forNumber;
    }

    public long getLeftTime() {
        return this.leftTime_;
    }

    public long getTimeConfig() {
        return this.timeConfig_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SeatPkStatusPush();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004\u0003\u0208\u0004\u0002\u0005\u0002\u0006\u0002", new Object[]{"bitField0_", "rspHead_", "currentStatus_", "seatpkFid_", "leftTime_", "creator_", "timeConfig_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<SeatPkStatusPush> parser = PARSER;
                if (parser == null) {
                    synchronized (SeatPkStatusPush.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SeatPkStatusPush, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(SeatPkStatusPush.getDefaultInstance());
        }
    }
}
