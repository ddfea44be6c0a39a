package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PopInteraction extends GeneratedMessageLite<PopInteraction, PopInteraction.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int FROMUSER_FIELD_NUMBER = 1;
    public static final int MATCHMETHOD_FIELD_NUMBER = 5;
    private static volatile com.google.protobuf.Parser<PopInteraction> PARSER = null;
    public static final int PAYINFO_FIELD_NUMBER = 2;
    public static final int POPDURATION_FIELD_NUMBER = 6;
    public static final int POPSHAKECOUNT_FIELD_NUMBER = 9;
    public static final int POPSHAKE_FIELD_NUMBER = 8;
    public static final int POPSOUND_FIELD_NUMBER = 7;
    public static final int ROOMID_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 4;
    private static final PopInteraction DEFAULT_INSTANCE;
    private int bitField0_;
    private UserProfile fromUser_;
    private int matchMethod_;
    private IncomeRecord payInfo_;
    private int popDuration_;
    private int popShakeCount_;
    private boolean popShake_;
    private boolean popSound_;
    private String roomID_ = "";
    private int type_;

    public static final class Builder extends GeneratedMessageLite.Builder<PopInteraction, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setPopDuration(int value) {
            copyOnWrite();
            PopInteraction.applyPopDuration(instance, value);
            return this;
        }

        public Builder setType(int value) {
            copyOnWrite();
            PopInteraction.applyType(instance, value);
            return this;
        }

        private Builder() {
            super(PopInteraction.getDefaultInstance());
        }
    }

    static {
        PopInteraction defaultInstance = new PopInteraction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PopInteraction.class, defaultInstance);
    }

    private PopInteraction() {
    }

    static void applyPopDuration(PopInteraction instance, int value) {
        instance.setPopDuration(value);
    }

    static void applyType(PopInteraction instance, int value) {
        instance.setType(value);
    }

    static PopInteraction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PopInteraction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setPopDuration(int value) {
        this.popDuration_ = value;
    }

    private void setType(int value) {
        this.type_ = value;
    }

    public UserProfile getFromUser() {
        UserProfile userProfile = this.fromUser_;
        return userProfile == null ? UserProfile.getDefaultInstance() : userProfile;
    }

    public IncomeRecord getPayInfo() {
        IncomeRecord incomeRecord = this.payInfo_;
        return incomeRecord == null ? IncomeRecord.getDefaultInstance() : incomeRecord;
    }

    public int getPopDuration() {
        return this.popDuration_;
    }

    public boolean isPopShake() {
        return this.popShake_;
    }

    public int getPopShakeCount() {
        return this.popShakeCount_;
    }

    public boolean isPopSound() {
        return this.popSound_;
    }

    public String getRoomId() {
        return this.roomID_;
    }

    public int getType() {
        return this.type_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PopInteraction();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0007\b\u0007\t\u0004", new Object[]{"bitField0_", "fromUser_", "payInfo_", "roomID_", "type_", "matchMethod_", "popDuration_", "popSound_", "popShake_", "popShakeCount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<PopInteraction> parser = PARSER;
                if (parser == null) {
                    synchronized (PopInteraction.class) {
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
}
