package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PkTimeSync extends GeneratedMessageLite<PkTimeSync, PkTimeSync.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private PkTimeSync() {}
    private int bitField0_;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private RoomUserRequest identity_;

    private void setIdentity(RoomUserRequest value) {value.getClass();
        identity_ = value;
        bitField0_ |= 0x00000001;}



    public static final int TIME_CONFIG_FIELD_NUMBER = 2;
    private long timeConfig_;

    private void setTimeConfig(long value) {
        timeConfig_ = value;}



    static PkTimeSync defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<PkTimeSync, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using unnamed.PkTimeSync.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setIdentity(RoomUserRequest value) {
            this.copyOnWrite();
            instance.setIdentity(value);
            return this;
        }

        public Builder setTimeConfig(long value) {
            this.copyOnWrite();
            instance.setTimeConfig(value);
            return this;
        }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PkTimeSync();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "identity_",
                        "timeConfig_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PkTimeSync> parser = PARSER;
                if (parser == null) {
                    synchronized (PkTimeSync.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PkTimeSync>(DEFAULT_INSTANCE);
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

    private static final PkTimeSync DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PkTimeSync();
        registerDefaultInstance(
                PkTimeSync.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<PkTimeSync> PARSER;

}
