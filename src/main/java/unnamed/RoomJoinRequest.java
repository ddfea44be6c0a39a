package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RoomJoinRequest extends GeneratedMessageLite<RoomJoinRequest, RoomJoinRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private RoomJoinRequest() {
        password_ = "";
    }

    private int bitField0_;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private RoomUserRequest identity_;
    public static final int ROOM_METADATA_FIELD_NUMBER = 2;
    private PartyBillboard roomMetadata_;
    public static final int COMEFROM_FIELD_NUMBER = 4;
    private int comefrom_;
    public static final int PASSWORD_FIELD_NUMBER = 5;
    private String password_;
    public static final int RECOMMEND_REASON_FIELD_NUMBER = 6;
    private int recommendReason_;

    private void setComefrom(int value) {
        comefrom_ = value;
    }

    private void setIdentity(RoomUserRequest val) {
        val.getClass();
        identity_ = val;
        bitField0_ |= 0x00000001;
    }

    private void setPassword(String value) {
        value.getClass();
        password_ = value;
    }

    private void setRoomMetadata(PartyBillboard val) {
        val.getClass();
        roomMetadata_ = val;
        bitField0_ |= 0x00000002;
    }

    // Entry point used by the protobuf-lite runtime for building, parsing and schema lookup.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RoomJoinRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "identity_", "roomMetadata_", "comefrom_", "password_", "recommendReason_"};
                String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0006\u0005\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0004\u0004\u0005\u0208\u0006\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RoomJoinRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomJoinRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RoomJoinRequest>(DEFAULT_INSTANCE);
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

    private static final RoomJoinRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RoomJoinRequest();
        GeneratedMessageLite.registerDefaultInstance(RoomJoinRequest.class, DEFAULT_INSTANCE);
    }

    static RoomJoinRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static volatile com.google.protobuf.Parser<RoomJoinRequest> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<RoomJoinRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(RoomJoinRequest.defaultInstance());
        }

        public Builder setIdentity(RoomUserRequest val) {
            copyOnWrite();
            instance.setIdentity(val);
            return this;
        }

        public Builder setRoomMetadata(PartyBillboard val) {
            copyOnWrite();
            instance.setRoomMetadata(val);
            return this;
        }

        public Builder setComefrom(int val) {
            copyOnWrite();
            instance.setComefrom(val);
            return this;
        }

        public Builder setPassword(String val) {
            copyOnWrite();
            instance.setPassword(val);
            return this;
        }
    }
}
