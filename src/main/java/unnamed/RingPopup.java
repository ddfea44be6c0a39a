package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RingPopup extends
        com.google.protobuf.GeneratedMessageLite<
                RingPopup, RingPopup.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private RingPopup() {
        content_ = "";
        highlight_ = "";
        ringImg_ = "";
        effect_ = "";
        popWindowContent_ = "";
        ringName_ = "";
        ringLevel_ = "";
        ringStaticImg_ = "";
    }
    /**
     * <code>int32 action = 1;</code>
     */
    public static final int ACTION_FIELD_NUMBER = 1;
    private int action_;
    public int getAction() {
        return action_;
    }
    public static final int LETTERID_FIELD_NUMBER = 2;
    private long letterID_;
    public static final int CPID_FIELD_NUMBER = 3;
    private long cpID_;
    public static final int CONTENT_FIELD_NUMBER = 4;
    private String content_;
    public static final int HIGHLIGHT_FIELD_NUMBER = 5;
    private String highlight_;
    public static final int MSGTRIGGERUID_FIELD_NUMBER = 7;
    private long msgTriggerUid_;
    public static final int RINGIMG_FIELD_NUMBER = 6;
    private String ringImg_;
    public static final int EFFECT_FIELD_NUMBER = 8;
    private String effect_;
    public static final int POPWINDOWCONTENT_FIELD_NUMBER = 9;

    public static final int RINGNAME_FIELD_NUMBER = 10;
    private String popWindowContent_;
    public static final int RINGLEVEL_FIELD_NUMBER = 11;
    private String ringName_;
    public String getRingName() {
        return ringName_;
    }

    public static final int RINGSTATICIMG_FIELD_NUMBER = 12;
    private String ringLevel_;
    public String getRingLevel() {
        return ringLevel_;
    }

    private String ringStaticImg_;
    public String getRingStaticImg() {
        return ringStaticImg_;
    }

    public long getLetterId() {
        return letterID_;
    }
    public long getCpId() {
        return cpID_;
    }

    public String getContent() {
        return content_;
    }

    public String getPopWindowContent() {
        return popWindowContent_;
    }

    public static RingPopup getDefaultInstancePublic() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RingPopup();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "action_",
                        "letterID_",
                        "cpID_",
                        "content_",
                        "highlight_",
                        "ringImg_",
                        "msgTriggerUid_",
                        "effect_",
                        "popWindowContent_",
                        "ringName_",
                        "ringLevel_",
                        "ringStaticImg_",
                };
                String info =
                        "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0004\u0002\u0002\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0002\b\u0208\t\u0208\n\u0208\u000b\u0208\f\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RingPopup> parser = PARSER;
                if (parser == null) {
                    synchronized (RingPopup.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            RingPopup>(DEFAULT_INSTANCE);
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

    private static final RingPopup DEFAULT_INSTANCE;
    static {
        RingPopup defaultInstance = new RingPopup();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RingPopup.class, defaultInstance);
    }

    static RingPopup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RingPopup> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RingPopup, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
