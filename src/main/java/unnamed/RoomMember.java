package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RoomMember extends GeneratedMessageLite<RoomMember, RoomMember.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private RoomMember() {
    }

    private int bitField0_;
    public static final int ROOM_ID_FIELD_NUMBER = 1;
    private long roomId_;
    public static final int UID_FIELD_NUMBER = 2;
    private long uid_;
    public static final int MEMBER_TYPE_FIELD_NUMBER = 3;
    private int memberType_;
    public static final int LEVEL_FIELD_NUMBER = 4;
    private int level_;
    public static final int SCORE_FIELD_NUMBER = 5;
    private long score_;
    public static final int CREATE_TIME_FIELD_NUMBER = 6;
    private long createTime_;
    public static final int IS_APPLY_FIELD_NUMBER = 7;
    private boolean isApply_;
    public static final int SHOWINFO_FIELD_NUMBER = 8;
    private ShapeStyle showInfo_;

    public ShapeStyle getShowInfo() {
        return showInfo_ == null ? ShapeStyle.getDefaultInstance() : showInfo_;
    }

    // Entry point used by the protobuf-lite runtime for building, parsing and schema lookup.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RoomMember();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[] {"bitField0_", "roomId_", "uid_", "memberType_", "level_", "score_", "createTime_", "isApply_", "showInfo_"};
                String info =
                        "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0002\u0006\u0002\u0007\u0007\b\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RoomMember> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomMember.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RoomMember>(DEFAULT_INSTANCE);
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

    private static final RoomMember DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RoomMember();
        GeneratedMessageLite.registerDefaultInstance(RoomMember.class, DEFAULT_INSTANCE);
    }

    public static RoomMember getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static RoomMember defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RoomMember> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<RoomMember, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(RoomMember.defaultInstance());
        }
    }
}
