package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ShareLinkInfo extends GeneratedMessageLite<ShareLinkInfo, ShareLinkInfo.ShareLinkInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int FROMUSERCOVERIMG_FIELD_NUMBER = 3;
    public static final int FROMUSERPAYGOLD_FIELD_NUMBER = 7;
    public static final int FROMUSERTEARINGIMG_FIELD_NUMBER = 5;
    public static final int LINKDURATION_FIELD_NUMBER = 1;
    public static final int SOURCE_FIELD_NUMBER = 2;
    public static final int TOUSERCOVERIMG_FIELD_NUMBER = 4;
    public static final int TOUSERPAYGOLD_FIELD_NUMBER = 8;
    public static final int TOUSERTEARINGIMG_FIELD_NUMBER = 6;
    private long fromUserPayGold_;
    private String fromUserTearingImg_ = "";
    private String toUserCoverImg_ = "";
    private long linkDuration_;
    private int source_;
    private String fromUserCoverImg_ = "";
    private String toUserTearingImg_ = "";
    private long toUserPayGold_;
    private static final ShareLinkInfo DEFAULT_INSTANCE = new ShareLinkInfo();
    private static volatile com.google.protobuf.Parser<ShareLinkInfo> PARSER;

    public static final class ShareLinkInfoBuilder extends GeneratedMessageLite.Builder<ShareLinkInfo, ShareLinkInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private ShareLinkInfoBuilder() {
            super(ShareLinkInfo.defaultInstance());
        }

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ShareLinkInfo();
            case NEW_BUILDER:
                return new ShareLinkInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0002\b\u0002", new Object[]{"linkDuration_", "source_", "fromUserCoverImg_", "toUserCoverImg_", "fromUserTearingImg_", "toUserTearingImg_", "fromUserPayGold_", "toUserPayGold_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ShareLinkInfo> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (ShareLinkInfo.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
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
        GeneratedMessageLite.registerDefaultInstance(ShareLinkInfo.class, DEFAULT_INSTANCE);
    }

    private ShareLinkInfo() {
    }

    static ShareLinkInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ShareLinkInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public long getFromUserPayGold() {
        return this.fromUserPayGold_;
    }

    public String getFromUserTearingImg() {
        return this.fromUserTearingImg_;
    }

    public long getLinkDuration() {
        return this.linkDuration_;
    }

    public long getToUserPayGold() {
        return this.toUserPayGold_;
    }

    public String getToUserTearingImg() {
        return this.toUserTearingImg_;
    }
}
