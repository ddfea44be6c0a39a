package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SystemNotification extends GeneratedMessageLite<SystemNotification, SystemNotification.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private SystemNotification() {
    }

    public static final int MSG_FIELD_NUMBER = 1;
    private String msg_ = "";

    /**
     * <pre>
     * 消息
     * </pre>
     *
     * <code>string msg = 1;</code>
     */
    public String getMsg() {
        return msg_;
    }

    public static final int FID_FIELD_NUMBER = 2;
    private String fid_ = "";

    /**
     * <code>string fid = 2;</code>
     */
    public String getFid() {
        return fid_;
    }

    public static final int LINK_FIELD_NUMBER = 3;
    private String link_ = "";

    /**
     * <pre>
     * 跳转连接
     * </pre>
     *
     * <code>string link = 3;</code>
     */
    public String getLink() {
        return link_;
    }

    public static final int TYPE_FIELD_NUMBER = 4;
    private int type_;

    /**
     * <pre>
     * 类型，SystemNotifyMsgType,
     * </pre>
     */
    public SystemMsg.SystemNotifyMsgType getType() {
        SystemMsg.SystemNotifyMsgType result = SystemMsg.SystemNotifyMsgType.forNumber(type_);
        return result == null ? SystemMsg.SystemNotifyMsgType.UNRECOGNIZED : result;
    }

    public static final int TOUID_FIELD_NUMBER = 5;
    private long toUID_;

    public static SystemNotification parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SystemNotification();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "msg_",
                        "fid_",
                        "link_",
                        "type_",
                        "toUID_",
                };
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SystemNotification> parser = PARSER;
                if (parser == null) {
                    synchronized (SystemNotification.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SystemNotification>(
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

    private static final SystemNotification DEFAULT_INSTANCE;

    static {
        SystemNotification defaultInstance = new SystemNotification();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SystemNotification.class, defaultInstance);
    }

    static SystemNotification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SystemNotification> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SystemNotification, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(SystemNotification.getDefaultInstance());
        }
    }
}
