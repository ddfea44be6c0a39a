package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PkStatus extends GeneratedMessageLite<PkStatus, PkStatus.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private PkStatus() {}
    private int bitField0_;
    public static final int IS_IN_PK_FIELD_NUMBER = 1;
    private boolean isInPk_;

    public boolean getIsInPk() {
        return isInPk_;
    }




    public static final int PK_TYPE_FIELD_NUMBER = 2;
    private int pkType_;

    public int getPkType() {
        return pkType_;
    }




    public static final int TEAM_PK_INFO_FIELD_NUMBER = 3;
    private TopSendersInfo teamPkInfo_;

    public TopSendersInfo getTeamPkInfo() {
        return teamPkInfo_ == null ? TopSendersInfo.getDefaultInstance() : teamPkInfo_;
    }

    public static final int PK_ID_FIELD_NUMBER = 4;
    private long pkId_;

    public long getPkId() {
        return pkId_;
    }




    public static final int IS_TEAMPK_INIT_FIELD_NUMBER = 5;
    private boolean isTeampkInit_;

    public boolean getIsTeampkInit() {
        return isTeampkInit_;
    }




    static PkStatus defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<PkStatus, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PkStatus();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "isInPk_",
                        "pkType_",
                        "teamPkInfo_",
                        "pkId_",
                        "isTeampkInit_",
                };
                String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003\u1009\u0000\u0004\u0002\u0005\u0007";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PkStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (PkStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PkStatus>(DEFAULT_INSTANCE);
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

    private static final PkStatus DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PkStatus();
        registerDefaultInstance(
                PkStatus.class, DEFAULT_INSTANCE);
    }

    public static PkStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PkStatus> PARSER;

}
