package unnamed;

public final class GiftRingMessage extends
        com.google.protobuf.GeneratedMessageLite<
                GiftRingMessage, GiftRingMessage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private GiftRingMessage() {
    }

    private int bitField0_;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private unnamed.RoomUserRequest identity_;

    public static final int RECEIVER_FIELD_NUMBER = 2;
    private long receiver_;

    public static final int TITLE_FIELD_NUMBER = 3;
    private java.lang.String title_ = "";

    public static final int CONTENT_FIELD_NUMBER = 4;
    private java.lang.String content_ = "";

    public static final int USERWRITTEN_FIELD_NUMBER = 5;
    private boolean userWritten_;

    public static final int RINGID_FIELD_NUMBER = 6;
    private long ringID_;

    public static final int GIFTTABTYPE_FIELD_NUMBER = 7;
    private int giftTabType_;

    public static final int SOURCE_FIELD_NUMBER = 8;
    private int source_;

    @SuppressWarnings("unused")
    private static void setContentOn(unnamed.GiftRingMessage message, java.lang.String val) {
        message.setContent(val);
    }

    @SuppressWarnings("unused")
    private static void setGiftTabTypeOn(unnamed.GiftRingMessage message, int val) {
        message.setGiftTabType(val);
    }

    @SuppressWarnings("unused")
    private static void setIdentityOn(unnamed.GiftRingMessage message, unnamed.RoomUserRequest val) {
        message.setIdentity(val);
    }

    @SuppressWarnings("unused")
    private static void setReceiverOn(unnamed.GiftRingMessage message, long val) {
        message.setReceiver(val);
    }

    @SuppressWarnings("unused")
    private static void setRingIdOn(unnamed.GiftRingMessage message, long val) {
        message.setRingId(val);
    }

    @SuppressWarnings("unused")
    private static void setSourceOn(unnamed.GiftRingMessage message, int val) {
        message.setSource(val);
    }

    @SuppressWarnings("unused")
    private static void setTitleOn(unnamed.GiftRingMessage message, java.lang.String val) {
        message.setTitle(val);
    }

    @SuppressWarnings("unused")
    private static void setUserWrittenOn(unnamed.GiftRingMessage message, boolean val) {
        message.setUserWritten(val);
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.GiftRingMessage();
            }
            case NEW_BUILDER: {
                return new unnamed.GiftRingMessage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "identity_",
                        "receiver_",
                        "title_",
                        "content_",
                        "userWritten_",
                        "ringID_",
                        "giftTabType_",
                        "source_",
                };
                java.lang.String info =
                        "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0002\u0007\u0004\b\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<unnamed.GiftRingMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.GiftRingMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.GiftRingMessage>(
                                            DEFAULT_INSTANCE);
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

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    unnamed.GiftRingMessage, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using unnamed.GiftRingMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setContent(java.lang.String value) {
            copyOnWrite();
            unnamed.GiftRingMessage.setContentOn(instance, value);
            return this;
        }


        public Builder setGiftTabType(int value) {
            copyOnWrite();
            unnamed.GiftRingMessage.setGiftTabTypeOn(instance, value);
            return this;
        }


        public Builder setIdentity(unnamed.RoomUserRequest value) {
            copyOnWrite();
            unnamed.GiftRingMessage.setIdentityOn(instance, value);
            return this;
        }


        public Builder setReceiver(long value) {
            copyOnWrite();
            unnamed.GiftRingMessage.setReceiverOn(instance, value);
            return this;
        }


        public Builder setRingId(long value) {
            copyOnWrite();
            unnamed.GiftRingMessage.setRingIdOn(instance, value);
            return this;
        }


        public Builder setSimpleMsg(int value) {
            copyOnWrite();
            unnamed.GiftRingMessage.setSourceOn(instance, value);
            return this;
        }


        public Builder setTitle(java.lang.String value) {
            copyOnWrite();
            unnamed.GiftRingMessage.setTitleOn(instance, value);
            return this;
        }


        public Builder setUserWritten(boolean value) {
            copyOnWrite();
            unnamed.GiftRingMessage.setUserWrittenOn(instance, value);
            return this;
        }
    }


    private static final unnamed.GiftRingMessage DEFAULT_INSTANCE;

    static {
        GiftRingMessage defaultInstance = new GiftRingMessage();

        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GiftRingMessage.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();

    }

    private static volatile com.google.protobuf.Parser<unnamed.GiftRingMessage> PARSER;

    private void setContent(java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        this.content_ = value;
    }


    private void setIdentity(
            unnamed.RoomUserRequest value) {
        value.getClass();
        this.identity_ = value;
        bitField0_ |= 0x00000001;
    }

    private void setGiftTabType(int value) {

        this.giftTabType_ = value;
    }

    private void setReceiver(long value) {

        this.receiver_ = value;
    }

    private void setRingId(long value) {

        this.ringID_ = value;
    }

    private void setSource(int value) {

        this.source_ = value;
    }

    private void setTitle(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        this.title_ = value;
    }

    private void setUserWritten(boolean value) {

        this.userWritten_ = value;
    }
}
