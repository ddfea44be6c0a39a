package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RoomUserRequest extends
        com.google.protobuf.GeneratedMessageLite<
                RoomUserRequest, RoomUserRequest.RoomUserRequestBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private RoomUserRequest() {
    }

    public static final class RoomUserRequestBuilder
            extends GeneratedMessageLite.Builder<
                RoomUserRequest, RoomUserRequest.RoomUserRequestBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {

        public RoomUserRequest.RoomUserRequestBuilder setPtid(long value) {
            copyOnWrite();
            RoomUserRequest.setPtidOf(instance, value);
            return this;
        }

        public RoomUserRequest.RoomUserRequestBuilder setRoomId(long value) {
            copyOnWrite();
            RoomUserRequest.setRoomIdOf(instance, value);
            return this;
        }

        public RoomUserRequest.RoomUserRequestBuilder setUid(long value) {
            copyOnWrite();
            RoomUserRequest.setUidOf(instance, value);
            return this;
        }

        private RoomUserRequestBuilder() {
            super(RoomUserRequest.getDefaultInstanceForBuilder());
        }
    }

    public static final int UID_FIELD_NUMBER = 1;
    static void setUidOf(RoomUserRequest instance, long value) {
        instance.setUid(value);
    }

    private long uid_;

    private void setUid(long value) {

        uid_ = value;
    }

    public static final int ROOM_ID_FIELD_NUMBER = 2;
    static void setRoomIdOf(RoomUserRequest instance, long value) {
        instance.setRoomId(value);
    }

    private long roomId_;

    private void setRoomId(long value) {

        roomId_ = value;
    }

    public long getRoomId() {
        return roomId_;
    }

    public static final int PTID_FIELD_NUMBER = 3;
    static void setPtidOf(RoomUserRequest instance, long value) {
        instance.setPtid(value);
    }

    private long ptid_;


    @java.lang.Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RoomUserRequest();
            }
            case NEW_BUILDER: {
                return new RoomUserRequest.RoomUserRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                    "uid_",
                    "roomId_",
                    "ptid_",
                };
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RoomUserRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomUserRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<RoomUserRequest>(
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


    private static final RoomUserRequest DEFAULT_INSTANCE;

    static {
        RoomUserRequest defaultInstance = new RoomUserRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RoomUserRequest.class, defaultInstance);
    }

    public static RoomUserRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RoomUserRequest> PARSER;


    private void setPtid(long value) {

        ptid_ = value;
    }

    public static RoomUserRequest.RoomUserRequestBuilder newBuilder() {
        return (RoomUserRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static RoomUserRequest getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

}
