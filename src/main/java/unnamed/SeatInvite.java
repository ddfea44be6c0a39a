package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SeatInvite extends GeneratedMessageLite<SeatInvite, SeatInvite.SeatInviteBuilder> implements MessageLiteOrBuilder {
    public static final int IDENTITY_FIELD_NUMBER = 1;
    public static final int INVITER_UID_FIELD_NUMBER = 3;
    public static final int INVITE_SEAT_DOWN_TYPE_FIELD_NUMBER = 4;
    public static final int IS_FROM_GUIDE_FIELD_NUMBER = 5;
    private static volatile Parser<SeatInvite> PARSER = null;
    public static final int SEAT_INDEX_FIELD_NUMBER = 2;
    private int bitField0_;
    private RoomUserRequest identity_;
    private int inviteSeatDownType_;
    private long inviterUid_;
    private boolean isFromGuide_;
    private int seatIndex_;
    private static final SeatInvite DEFAULT_INSTANCE = new SeatInvite();

    // Registers the default instance with the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(SeatInvite.class, DEFAULT_INSTANCE);
    }

    private SeatInvite() {
    }

    public static final class SeatInviteBuilder extends GeneratedMessageLite.Builder<SeatInvite, SeatInviteBuilder> implements MessageLiteOrBuilder {
        public SeatInviteBuilder setIdentity(RoomUserRequest value) {
            copyOnWrite();
            SeatInvite.setIdentityOn(instance, value);
            return this;
        }

        public SeatInviteBuilder setInviterUid(long value) {
            copyOnWrite();
            SeatInvite.setInviterUidOn(instance, value);
            return this;
        }

        public SeatInviteBuilder setIsFromGuide(boolean value) {
            copyOnWrite();
            SeatInvite.setIsFromGuideOn(instance, value);
            return this;
        }

        public SeatInviteBuilder setSeatIndex(int value) {
            copyOnWrite();
            SeatInvite.setSeatIndexOn(instance, value);
            return this;
        }

        private SeatInviteBuilder() {
            super(SeatInvite.getDefaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SeatInvite();
            case NEW_BUILDER:
                return new SeatInviteBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "identity_", "seatIndex_", "inviterUid_", "inviteSeatDownType_", "isFromGuide_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004\u0003\u0002\u0004\u0004\u0005\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SeatInvite> parser = PARSER;
                if (parser == null) {
                    synchronized (SeatInvite.class) {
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

    static SeatInvite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SeatInviteBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static void setIdentityOn(SeatInvite instance, RoomUserRequest value) {
        instance.setIdentity(value);
    }

    static void setSeatIndexOn(SeatInvite instance, int value) {
        instance.setSeatIndex(value);
    }

    static void setInviterUidOn(SeatInvite instance, long value) {
        instance.setInviterUid(value);
    }

    static void setIsFromGuideOn(SeatInvite instance, boolean value) {
        instance.setIsFromGuide(value);
    }

    private void setIdentity(RoomUserRequest value) {
        value.getClass();
        this.identity_ = value;
        this.bitField0_ |= 1;
    }

    private void setInviterUid(long value) {
        this.inviterUid_ = value;
    }

    private void setIsFromGuide(boolean value) {
        this.isFromGuide_ = value;
    }

    private void setSeatIndex(int value) {
        this.seatIndex_ = value;
    }
}
