package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AvatarFrame extends GeneratedMessageLite<AvatarFrame, AvatarFrame.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private AvatarFrame() {
        frameUp_ = "";
        frameDown_ = "";
        frameLeft_ = "";
        frameRight_ = "";
    }

    private int bitField0_;
    public static final int FRAMEUP_FIELD_NUMBER = 1;
    private String frameUp_;
    public static final int FRAMEDOWN_FIELD_NUMBER = 2;
    private String frameDown_;
    public static final int FRAMELEFT_FIELD_NUMBER = 3;
    private String frameLeft_;
    public static final int FRAMERIGHT_FIELD_NUMBER = 4;
    private String frameRight_;
    public static final int BG_FIELD_NUMBER = 5;
    private GradientColors bg_;

    public String getFrameUp() {
        return frameUp_;
    }

    public String getFrameDown() {
        return frameDown_;
    }

    public String getFrameLeft() {
        return frameLeft_;
    }

    public String getFrameRight() {
        return frameRight_;
    }

    public GradientColors getBg() {
        return bg_ == null ? GradientColors.getDefaultInstance() : bg_;
    }

    // Entry point used by the protobuf-lite runtime for building, parsing and schema lookup.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AvatarFrame();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "frameUp_", "frameDown_", "frameLeft_", "frameRight_", "bg_"};
                String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AvatarFrame> parser = PARSER;
                if (parser == null) {
                    synchronized (AvatarFrame.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<AvatarFrame>(DEFAULT_INSTANCE);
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

    private static final AvatarFrame DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AvatarFrame();
        GeneratedMessageLite.registerDefaultInstance(AvatarFrame.class, DEFAULT_INSTANCE);
    }

    public static AvatarFrame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static AvatarFrame defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AvatarFrame> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<AvatarFrame, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(AvatarFrame.defaultInstance());
        }
    }
}
