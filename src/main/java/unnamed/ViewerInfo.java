package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ViewerInfo extends
        GeneratedMessageLite<ViewerInfo, ViewerInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private ViewerInfo() {
    }

    private int bitField0_;

    public static final int USER_FIELD_NUMBER = 1;
    private RoomMemberInfo user_;

    public RoomMemberInfo getUser() {
        RoomMemberInfo user_ = this.user_;
        return user_ == null ? RoomMemberInfo.getDefaultInstance() : user_;
    }

    public static final int VIEWER_NUM_FIELD_NUMBER = 2;
    private int viewerNum_;
    public static final int IS_SHOW_FIELD_NUMBER = 3;
    private boolean isShow_;
    public static final int CAR_JOIN_FIELD_NUMBER = 4;
    private GoodsMedia carJoin_;

    public GoodsMedia getCarJoin() {
        GoodsMedia carJoin_ = this.carJoin_;
        return carJoin_ == null ? GoodsMedia.getDefaultInstance() : carJoin_;
    }

    public static final int PRIVILEGE_JOIN_FIELD_NUMBER = 5;
    private GoodsEffectConfig privilegeJoin_;

    public GoodsEffectConfig getPrivilegeJoin() {
        GoodsEffectConfig privilegeJoin_ = this.privilegeJoin_;
        return privilegeJoin_ == null ? GoodsEffectConfig.getDefaultInstance() : privilegeJoin_;
    }

    public static final int IS_NEW_FIELD_NUMBER = 6;
    private boolean isNew_;

    public boolean getIsNew() {
        return isNew_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ViewerInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "user_",
                        "viewerNum_",
                        "isShow_",
                        "carJoin_",
                        "privilegeJoin_",
                        "isNew_",
                };
                String info =
                        "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004\u0003\u0007\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ViewerInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewerInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ViewerInfo>(DEFAULT_INSTANCE);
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

    static ViewerInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ViewerInfo DEFAULT_INSTANCE;

    static {
        ViewerInfo defaultInstance = new ViewerInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ViewerInfo.class, defaultInstance);
    }

    public static ViewerInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private static volatile com.google.protobuf.Parser<ViewerInfo> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ViewerInfo, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }
}
