package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RoomExpInfo extends GeneratedMessageLite<RoomExpInfo, RoomExpInfo.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private RoomExpInfo() {
    }

    public static final int MSG_FIELD_NUMBER = 1;
    private String msg_ = "";
    /**
     * <pre>
     * 描述
     * </pre>
     *
     * <code>string msg = 1;</code>
     */
    public String getMsg() {
        return msg_;
    }

    public static final int CURVALUE_FIELD_NUMBER = 2;
    private long curValue_;
    /**
     * <pre>
     * 当前的值
     * </pre>
     */
    public long getCurValue() {
        return curValue_;
    }

    public static final int LIMITVALUE_FIELD_NUMBER = 3;
    private long limitValue_;
    /**
     * <pre>
     * 上限值
     * </pre>
     */
    public long getLimitValue() {
        return limitValue_;
    }

    public static final int LEVEL_FIELD_NUMBER = 4;
    private long level_;
    /**
     * <pre>
     * 当前等级
     * </pre>
     */
    public long getLevel() {
        return level_;
    }

    public static final int ROOM_ID_FIELD_NUMBER = 5;
    private long roomId_;
    /**
     * <pre>
     * 房间id
     * </pre>
     */
    public long getRoomId() {
        return roomId_;
    }

    public static RoomExpInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RoomExpInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "msg_",
                        "curValue_",
                        "limitValue_",
                        "level_",
                        "roomId_",
                };
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u0002\u0005\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RoomExpInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomExpInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RoomExpInfo>(
                                            DEFAULT_INSTANCE);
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

    private static final RoomExpInfo DEFAULT_INSTANCE;

    static {
        RoomExpInfo defaultInstance = new RoomExpInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RoomExpInfo.class, defaultInstance);
    }

    static RoomExpInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RoomExpInfo> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RoomExpInfo, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(RoomExpInfo.getDefaultInstance());
        }
    }
}
