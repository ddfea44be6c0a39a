package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RocketPanelConfig extends GeneratedMessageLite<RocketPanelConfig, RocketPanelConfig.Builder>
        implements MessageLiteOrBuilder {
    public static final int AUTOPOPDETAILPAGE_FIELD_NUMBER = 5;
    public static final int CDBACKGROUND_FIELD_NUMBER = 3;
    private static final RocketPanelConfig DEFAULT_INSTANCE;
    public static final int LEFTSECOND_FIELD_NUMBER = 1;
    private static volatile Parser<RocketPanelConfig> PARSER;
    public static final int ROCKETEFFECT_FIELD_NUMBER = 4;
    public static final int ROCKETICON_FIELD_NUMBER = 2;
    private boolean autoPopDetailPage_;
    private long leftSecond_;
    private String rocketIcon_ = "";
    private String cdBackground_ = "";
    private String rocketEffect_ = "";

    static {
        RocketPanelConfig defaultInstance = new RocketPanelConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RocketPanelConfig.class, defaultInstance);
    }

    private RocketPanelConfig() {}

    static RocketPanelConfig getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }



    public static RocketPanelConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public boolean getAutoPopDetailPage() {
        return this.autoPopDetailPage_;
    }


    public String getCdBackground() {
        return this.cdBackground_;
    }

    public long getLeftSecond() {
        return this.leftSecond_;
    }


    public String getRocketEffect() {
        return this.rocketEffect_;
    }


    public String getRocketIcon() {
        return this.rocketIcon_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RocketPanelConfig();
            case NEW_BUILDER:
                return new RocketPanelConfig.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0007",  new Object[]{"leftSecond_", "rocketIcon_", "cdBackground_", "rocketEffect_", "autoPopDetailPage_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RocketPanelConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (RocketPanelConfig.class) {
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
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RocketPanelConfig, RocketPanelConfig.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RocketPanelConfig.getDefaultInstanceInternal());
        }
    }
}
