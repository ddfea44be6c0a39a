package unnamed;

import java.util.List;

public final class ComboFuelNotice extends
        com.google.protobuf.GeneratedMessageLite<
                ComboFuelNotice, ComboFuelNotice.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private ComboFuelNotice() {
    }

    private int bitField0_;
    public static final int SENDER_FIELD_NUMBER = 1;
    private unnamed.UserProfile4 sender_;

    public static final int FUELICON_FIELD_NUMBER = 2;
    private java.lang.String fuelIcon_ = "";

    public static final int COMBOID_FIELD_NUMBER = 3;
    private long comboId_;

    public static final int COUNT_FIELD_NUMBER = 4;
    private long count_;

    public static final int TOPUSERS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<unnamed.UserProfile4> topUsers_ =
            emptyProtobufList();

    public static ComboFuelNotice parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new unnamed.ComboFuelNotice();
            }
            case NEW_BUILDER: {
                return new unnamed.ComboFuelNotice.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "sender_",
                        "fuelIcon_",
                        "comboId_",
                        "count_",
                        "topUsers_",
                        unnamed.UserProfile4.class,
                };
                java.lang.String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u0208\u0003\u0002\u0004\u0002\u0005\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<unnamed.ComboFuelNotice> parser = PARSER;
                if (parser == null) {
                    synchronized (unnamed.ComboFuelNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<unnamed.ComboFuelNotice>(DEFAULT_INSTANCE);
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
                    unnamed.ComboFuelNotice, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }


    private static final unnamed.ComboFuelNotice DEFAULT_INSTANCE;

    static {
        ComboFuelNotice defaultInstance = new ComboFuelNotice();

        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ComboFuelNotice.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<unnamed.ComboFuelNotice> PARSER;


    public long getCount() {
        return count_;
    }

    public java.lang.String getFuelIcon() {
        return fuelIcon_;
    }

    public unnamed.UserProfile4 getSender() {
        return sender_ == null ? unnamed.UserProfile4.getDefaultInstance() : sender_;
    }

    public List<UserProfile4> getTopUsersList() {
        return this.topUsers_;
    }
}
