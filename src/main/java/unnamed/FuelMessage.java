package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FuelMessage extends
        com.google.protobuf.GeneratedMessageLite<
                FuelMessage, FuelMessage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private FuelMessage() {
    	fuelIcon_ = "";
    	text_ = "";
    }
    private int bitField0_;
    public static final int SENDER_FIELD_NUMBER = 1;
    private RoomMemberInfo sender_;
    public static final int TOTALCOUNT_FIELD_NUMBER = 2;
    private long totalCount_;
    public static final int FUELICON_FIELD_NUMBER = 3;
    private String fuelIcon_;
    public static final int TEXT_FIELD_NUMBER = 4;
    private String text_;
    public RoomMemberInfo getSender() {
        return sender_ == null ? RoomMemberInfo.getDefaultInstance() : sender_;
    }
    public long getTotalCount() {
        return totalCount_;
    }

    public String getFuelIcon() {
        return fuelIcon_;
    }
    public String getText() {
        return text_;
    }

    public static FuelMessage parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FuelMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "sender_",
                        "totalCount_",
                        "fuelIcon_",
                        "text_"
                };
                String info =
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002\u0003\u0208\u0004\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<FuelMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FuelMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            FuelMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }



    private static final FuelMessage DEFAULT_INSTANCE;
    static {
        FuelMessage defaultInstance = new FuelMessage();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                FuelMessage.class, defaultInstance);
    }

    static FuelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FuelMessage> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    FuelMessage, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

}
