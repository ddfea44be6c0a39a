package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SendGiftRequest extends GeneratedMessageLite<SendGiftRequest, SendGiftRequest.SendGiftRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int ALL_ROOM_FIELD_NUMBER = 5;
    private boolean allRoom_;
    private int bitField0_;
    public static final int COUNT_FIELD_NUMBER = 3;
    private int count_;
    private static final SendGiftRequest DEFAULT_INSTANCE;
    public static final int GIFT_ID_FIELD_NUMBER = 2;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private RoomUserRequest identity_;
    private static volatile com.google.protobuf.Parser<SendGiftRequest> PARSER;
    public static final int SEND_TYPE_FIELD_NUMBER = 6;
    public static final int SOURCE_FIELD_NUMBER = 7;
    public static final int TAG_TYPE_FIELD_NUMBER = 8;
    private long giftId_;
    public static final int TO_UIDS_FIELD_NUMBER = 4;
    private int sendType_;
    private int source_;
    private int tagType_;
    private com.google.protobuf.Internal.LongList toUids_ = GeneratedMessageLite.emptyLongList();
    private int toUidsMemoizedSerializedSize = -1;

    public static final class SendGiftRequestBuilder extends GeneratedMessageLite.Builder<SendGiftRequest, SendGiftRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public SendGiftRequestBuilder addAllToUids(Iterable<? extends Long> iterable) {
            copyOnWrite();
            SendGiftRequest.addAllToUids(this.instance, iterable);
            return this;
        }

        public SendGiftRequestBuilder setAllRoom(boolean value) {
            copyOnWrite();
            SendGiftRequest.setAllRoom(this.instance, value);
            return this;
        }

        public SendGiftRequestBuilder setCount(int i) {
            copyOnWrite();
            SendGiftRequest.setCount(this.instance, i);
            return this;
        }

        public SendGiftRequestBuilder setGiftId(long value) {
            copyOnWrite();
            SendGiftRequest.setGiftId(this.instance, value);
            return this;
        }

        public SendGiftRequestBuilder setIdentity(RoomUserRequest roomUserRequest) {
            copyOnWrite();
            SendGiftRequest.setIdentity(this.instance, roomUserRequest);
            return this;
        }

        public SendGiftRequestBuilder setSendType(int i) {
            copyOnWrite();
            SendGiftRequest.setSendType(this.instance, i);
            return this;
        }

        public SendGiftRequestBuilder setSource(Source.SourceFrom sourceFrom) {
            copyOnWrite();
            SendGiftRequest.setSource(this.instance, sourceFrom);
            return this;
        }

        public SendGiftRequestBuilder setTagType(int i) {
            copyOnWrite();
            SendGiftRequest.setTagType(this.instance, i);
            return this;
        }

        private SendGiftRequestBuilder() {
            super(SendGiftRequest.defaultInstance());
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SendGiftRequest();
            case NEW_BUILDER:
                return new SendGiftRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u0002\u0003\u0004\u0004\u0025\u0005\u0007\u0006\u0004\u0007\u0004\b\u0004", new Object[]{"bitField0_", "identity_", "giftId_", "count_", "toUids_", "allRoom_", "sendType_", "source_", "tagType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SendGiftRequest> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (SendGiftRequest.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    static void addAllToUids(SendGiftRequest instance, Iterable values) {
        instance.doAddAllToUids(values);
    }

    static void setAllRoom(SendGiftRequest instance, boolean value) {
        instance.writeAllRoom(value);
    }

    static void setCount(SendGiftRequest instance, int value) {
        instance.writeCount(value);
    }

    static void setGiftId(SendGiftRequest instance, long value) {
        instance.writeGiftId(value);
    }

    static void setIdentity(SendGiftRequest instance, RoomUserRequest value) {
        instance.writeIdentity(value);
    }

    static void setSendType(SendGiftRequest instance, int value) {
        instance.writeSendType(value);
    }

    static void setSource(SendGiftRequest instance, Source.SourceFrom value) {
        instance.writeSource(value);
    }

    static void setTagType(SendGiftRequest instance, int value) {
        instance.writeTagType(value);
    }

    static {
        DEFAULT_INSTANCE = new SendGiftRequest();
        GeneratedMessageLite.registerDefaultInstance(SendGiftRequest.class, DEFAULT_INSTANCE);
    }

    private SendGiftRequest() {
    }

    static SendGiftRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void doAddAllToUids(Iterable<? extends Long> values) {
        ensureToUidsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.toUids_);
    }

    // Replaces the shared immutable list with a mutable copy before writing.
    private void ensureToUidsIsMutable() {
        if (!this.toUids_.isModifiable()) {
            this.toUids_ = GeneratedMessageLite.mutableCopy(this.toUids_);
        }
    }

    public static SendGiftRequestBuilder newBuilder() {
        return (SendGiftRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private void writeAllRoom(boolean value) {
        this.allRoom_ = value;
    }

    private void writeCount(int value) {
        this.count_ = value;
    }

    private void writeGiftId(long value) {
        this.giftId_ = value;
    }

    private void writeIdentity(RoomUserRequest value) {
        value.getClass();
        this.identity_ = value;
        this.bitField0_ |= 1;
    }

    private void writeSendType(int value) {
        this.sendType_ = value;
    }

    private void writeSource(Source.SourceFrom value) {
        this.source_ = value.getNumber();
    }

    private void writeTagType(int value) {
        this.tagType_ = value;
    }
}
