package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Push about new visitors to the profile: how many, the tip and the icon to show.
 */
public final class VisitorNotify extends GeneratedMessageLite<VisitorNotify, VisitorNotify.Builder>
        implements MessageLiteOrBuilder {
    private VisitorNotify() {
        tip_ = "";
        icon_ = "";
    }

    public static final int VISIT_COUNT_FIELD_NUMBER = 1;
    private long visitCount_;

    public long getVisitCount() {
        return visitCount_;
    }

    private void setVisitCount(long value) {
        visitCount_ = value;
    }

    public static final int TIP_FIELD_NUMBER = 2;
    private String tip_;

    public String getTip() {
        return tip_;
    }

    private void setTip(String value) {
        value.getClass();
        tip_ = value;
    }

    public static final int ICON_FIELD_NUMBER = 3;
    private String icon_;

    public String getIcon() {
        return icon_;
    }

    private void setIcon(String value) {
        value.getClass();
        icon_ = value;
    }

    public static VisitorNotify parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VisitorNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static VisitorNotify getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VisitorNotify, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setVisitCount(long value) {
            copyOnWrite();
            instance.setVisitCount(value);
            return this;
        }

        public Builder setTip(String value) {
            copyOnWrite();
            instance.setTip(value);
            return this;
        }

        public Builder setIcon(String value) {
            copyOnWrite();
            instance.setIcon(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VisitorNotify();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"visitCount_", "tip_", "icon_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<VisitorNotify> parser = PARSER;
                if (parser == null) {
                    synchronized (VisitorNotify.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<VisitorNotify>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final VisitorNotify DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new VisitorNotify();
        registerDefaultInstance(VisitorNotify.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<VisitorNotify> PARSER;
}
