package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

public final class SeatCommand extends GeneratedMessageLite<SeatCommand, SeatCommand.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CMD_FIELD_NUMBER = 2;
    private static final SeatCommand DEFAULT_INSTANCE;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<SeatCommand> PARSER;
    public static final int SEAT_INDEX_FIELD_NUMBER = 3;
    private int bitField0_;
    private int cmd_;
    private RoomUserRequest identity_;
    private int seatIndex_;

    static {
        SeatCommand m = new SeatCommand();
        DEFAULT_INSTANCE = m;
        GeneratedMessageLite.registerDefaultInstance(SeatCommand.class, m);
    }

    private SeatCommand() {
    }

    static void setCmd(SeatCommand message, int value) {
        message.setCmdValue(value);
    }

    static void setIdentity(SeatCommand message, RoomUserRequest value) {
        message.setIdentityValue(value);
    }

    static void setSeatIndex(SeatCommand message, int value) {
        message.setSeatIndexValue(value);
    }

    static SeatCommand defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.createBuilder());
    }

    private void setCmdValue(int value) {
        this.cmd_ = value;
    }

    private void setIdentityValue(RoomUserRequest value) {
        Objects.requireNonNull(value);
        this.identity_ = value;
        this.bitField0_ |= 1;
    }

    private void setSeatIndexValue(int value) {
        this.seatIndex_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SeatCommand();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004\u0003\u0004", new Object[]{"bitField0_", "identity_", "cmd_", "seatIndex_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SeatCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<SeatCommand, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setCmd(int cmd) {
            copyOnWrite();
            SeatCommand.setCmd(instance, cmd);
            return this;
        }

        public Builder setIdentity(RoomUserRequest identity) {
            copyOnWrite();
            SeatCommand.setIdentity(instance, identity);
            return this;
        }

        public Builder setSeatIndex(int seatIndex) {
            copyOnWrite();
            SeatCommand.setSeatIndex(instance, seatIndex);
            return this;
        }

        private Builder() {
            super(SeatCommand.defaultInstance());
        }
    }
}
