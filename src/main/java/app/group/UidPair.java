package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UidPair extends GeneratedMessageLite<UidPair, UidPair.Builder> implements MessageLiteOrBuilder {
    public static final int FROM_UID_FIELD_NUMBER = 1;
    public static final int TO_UID_FIELD_NUMBER = 2;
    private static final UidPair DEFAULT_INSTANCE = new UidPair();
    private String fromUid_ = "";
    private String toUid_ = "";
    private static volatile Parser<UidPair> PARSER;

    private UidPair() {
    }

    // Static accessors used by the builder to reach the private setters.
    static void applyFromUid(UidPair uidPair, String value) {
        uidPair.setFromUid(value);
    }

    static void applyToUid(UidPair uidPair, String value) {
        uidPair.setToUid(value);
    }

    static UidPair defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setFromUid(String value) {
        value.getClass();
        this.fromUid_ = value;
    }

    private void setToUid(String value) {
        value.getClass();
        this.toUid_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite hook: creates instances and builders, describes the schema and supplies the parser.
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UidPair();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"fromUid_", "toUid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UidPair> parser = PARSER;
                if (parser == null) {
                    synchronized (UidPair.class) {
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
        GeneratedMessageLite.registerDefaultInstance(UidPair.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UidPair, Builder> implements MessageLiteOrBuilder {
        public Builder setFromUid(String value) {
            copyOnWrite();
            UidPair.applyFromUid(this.instance, value);
            return this;
        }

        public Builder setToUid(String value) {
            copyOnWrite();
            UidPair.applyToUid(this.instance, value);
            return this;
        }

        private Builder() {
            super(UidPair.defaultInstance());
        }
    }
}
