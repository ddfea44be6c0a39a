package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StreamIdentity extends
        GeneratedMessageLite<StreamIdentity, StreamIdentity.StreamIdentityBuilder> implements
        MessageLiteOrBuilder {
    private static final StreamIdentity DEFAULT_INSTANCE;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private static volatile Parser<StreamIdentity> PARSER;
    public static final int STREAM_ID_FIELD_NUMBER = 2;
    private int bitField0_;
    private RoomUserRequest identity_;
    private String streamId_ = "";

    private StreamIdentity() {
    }

    static void assignIdentityFrom(StreamIdentity streamIdentity, RoomUserRequest roomUserRequest) {
        streamIdentity.assignIdentity(roomUserRequest);
    }

    static void assignStreamIdFrom(StreamIdentity streamIdentity, String str) {
        streamIdentity.assignStreamId(str);
    }

    static StreamIdentity defaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static StreamIdentityBuilder newBuilder() {
        return (StreamIdentityBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void assignIdentity(RoomUserRequest roomUserRequest) {
        roomUserRequest.getClass();
        this.identity_ = roomUserRequest;
        this.bitField0_ |= 1;
    }

    private void assignStreamId(String str) {
        str.getClass();
        this.streamId_ = str;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new StreamIdentity();
            case NEW_BUILDER:
                return new StreamIdentityBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"bitField0_", "identity_", "streamId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StreamIdentity> parser = PARSER;
                if (parser == null) {
                    synchronized (StreamIdentity.class) {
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

    static {
        StreamIdentity streamIdentity = new StreamIdentity();
        DEFAULT_INSTANCE = streamIdentity;
        GeneratedMessageLite.registerDefaultInstance(StreamIdentity.class, streamIdentity);
    }

    public static final class StreamIdentityBuilder extends
            GeneratedMessageLite.Builder<StreamIdentity, StreamIdentityBuilder> implements MessageLiteOrBuilder {
        private StreamIdentityBuilder() {
            super(StreamIdentity.defaultInstanceRef());
        }

        public StreamIdentityBuilder setIdentity(RoomUserRequest roomUserRequest) {
            copyOnWrite();
            StreamIdentity.assignIdentityFrom(this.instance, roomUserRequest);
            return this;
        }

        public StreamIdentityBuilder setStreamId(String str) {
            copyOnWrite();
            StreamIdentity.assignStreamIdFrom(this.instance, str);
            return this;
        }
    }
}
