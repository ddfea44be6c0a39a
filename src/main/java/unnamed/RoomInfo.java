package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class RoomInfo extends GeneratedMessageLite<RoomInfo, RoomInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int VJ_INFO_FIELD_NUMBER = 1;
    public static final int ZEGOROOM_FIELD_NUMBER = 2;
    public static final int PTID_FIELD_NUMBER = 3;
    public static final int TOTAL_DIAMONDS_FIELD_NUMBER = 4;
    public static final int START_TIME_FIELD_NUMBER = 5;
    public static final int BOARD_LINK_FIELD_NUMBER = 6;
    public static final int IS_LOCKED_FIELD_NUMBER = 7;
    public static final int IS_OFFICIAL_FIELD_NUMBER = 8;
    public static final int TOTAL_CONTRIBUTION_FIELD_NUMBER = 9;
    public static final int JOIN_ROOM_SWITCH_FIELD_NUMBER = 10;

    private static final RoomInfo DEFAULT_INSTANCE = new RoomInfo();

    private RoomMemberInfo vjInfo_;
    private String zegoroom_ = "";
    private long ptid_;
    private long totalDiamonds_;
    private long startTime_;
    private String boardLink_ = "";
    private boolean isLocked_;
    private boolean isOfficial_;
    private String totalContribution_ = "";
    private int joinRoomSwitch_;
    private int bitField0_;

    private RoomInfo() {
    }

    static RoomInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RoomInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public boolean isLocked() {
        return this.isLocked_;
    }

    public PartyRoom.PTJoinRoomSwitch getJoinRoomSwitch() {
        PartyRoom.PTJoinRoomSwitch forNumber = PartyRoom.PTJoinRoomSwitch.forNumber(this.joinRoomSwitch_);
        return forNumber == null ? PartyRoom.PTJoinRoomSwitch.UNRECOGNIZED : forNumber;
    }

    public long getPtid() {
        return this.ptid_;
    }

    public String getTotalContribution() {
        return this.totalContribution_;
    }

    public RoomMemberInfo getVjInfo() {
        RoomMemberInfo userInfo3 = this.vjInfo_;
        return userInfo3 == null ? RoomMemberInfo.getDefaultInstance() : userInfo3;
    }

    public String getZegoroom() {
        return this.zegoroom_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoomInfo, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(RoomInfo.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RoomInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "vjInfo_", "zegoroom_", "ptid_", "totalDiamonds_", "startTime_", "boardLink_", "isLocked_", "isOfficial_", "totalContribution_", "joinRoomSwitch_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0208\u0007\u0007\b\u0007\t\u0208\n\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RoomInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomInfo.class) {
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
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<RoomInfo> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(RoomInfo.class, DEFAULT_INSTANCE);
    }
}
