package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PkConfigInfo extends GeneratedMessageLite<PkConfigInfo, PkConfigInfo.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private PkConfigInfo() {}
    private int bitField0_;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private RoomUserRequest identity_;

    private void setIdentity(RoomUserRequest value) {value.getClass();
        identity_ = value;
        bitField0_ |= 0x00000001;}



    public static final int TIME_CONFIG_FIELD_NUMBER = 2;
    private int timeConfig_;

    private void setTimeConfig(int value) {
        timeConfig_ = value;}



    public static final int PK_TYPE_FIELD_NUMBER = 3;
    private int pkType_;

    private void setPkType(int value) {
        pkType_ = value;}



    static PkConfigInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<PkConfigInfo, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using unnamed.PkConfigInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setIdentity(RoomUserRequest value) {
            this.copyOnWrite();
            instance.setIdentity(value);
            return this;
        }

        public Builder setTimeConfig(int value) {
            this.copyOnWrite();
            instance.setTimeConfig(value);
            return this;
        }

        public Builder setPkType(int value) {
            this.copyOnWrite();
            instance.setPkType(value);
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
                return new PkConfigInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "identity_",
                        "timeConfig_",
                        "pkType_",
                };
                String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004\u0003\u0004";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PkConfigInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (PkConfigInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PkConfigInfo>(DEFAULT_INSTANCE);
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

    private static final PkConfigInfo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PkConfigInfo();
        registerDefaultInstance(
                PkConfigInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<PkConfigInfo> PARSER;

}
