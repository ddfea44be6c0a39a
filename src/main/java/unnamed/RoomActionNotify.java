package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class RoomActionNotify extends GeneratedMessageLite<RoomActionNotify, RoomActionNotify.RoomActionNotifyBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int ACTION_FIELD_NUMBER = 1;
    private int action_;
    private int bitField0_;
    private static final RoomActionNotify DEFAULT_INSTANCE = new RoomActionNotify();
    public static final int EXTRA_FIELD_NUMBER = 6;
    private TriggerNotice extra_;
    public static final int NEWSTATUS_FIELD_NUMBER = 5;
    private int newStatus_;
    private static volatile com.google.protobuf.Parser<RoomActionNotify> PARSER;
    public static final int RISKINFOS_FIELD_NUMBER = 3;
    private MapFieldLite<Long, RiskCheckResult> riskInfos_ = MapFieldLite.emptyMapField();
    public static final int ROOMID_FIELD_NUMBER = 2;
    private String roomID_ = "";
    public static final int VIDEOCALL_FIELD_NUMBER = 4;
    private LinkSession videoCall_;

    // Default map entry used when parsing riskInfos_.
    private static final class RiskInfosDefaultHolder {
        static final MapEntryLite<Long, RiskCheckResult> DEFAULT_ENTRY;

        static {
            DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.UINT64, Long.valueOf(0), WireFormat.FieldType.MESSAGE, RiskCheckResult.getDefaultInstance());
        }
    }

    public static final class RoomActionNotifyBuilder extends GeneratedMessageLite.Builder<RoomActionNotify, RoomActionNotifyBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

        private RoomActionNotifyBuilder() {
            super(RoomActionNotify.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RoomActionNotify();
            case NEW_BUILDER:
                return new RoomActionNotifyBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0001\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0032\u0004\u1009\u0000\u0005\u0004\u0006\u1009\u0001", new Object[]{"bitField0_", "action_", "roomID_", "riskInfos_", RiskInfosDefaultHolder.DEFAULT_ENTRY, "videoCall_", "newStatus_", "extra_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<RoomActionNotify> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (RoomActionNotify.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    static {
        GeneratedMessageLite.registerDefaultInstance(RoomActionNotify.class, DEFAULT_INSTANCE);
    }

    private RoomActionNotify() {
    }

    static RoomActionNotify defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private MapFieldLite<Long, RiskCheckResult> internalGetRiskInfos() {
        return this.riskInfos_;
    }

    public static RoomActionNotifyBuilder newBuilder() {
        return (RoomActionNotifyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RoomActionNotify parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public int getAction() {
        return this.action_;
    }

    public int getNewStatus() {
        return this.newStatus_;
    }

    public Map<Long, RiskCheckResult> getRiskInfosMap() {
        return Collections.unmodifiableMap(internalGetRiskInfos());
    }

    public String getRoomId() {
        return this.roomID_;
    }
}
