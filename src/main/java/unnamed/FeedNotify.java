package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public final class FeedNotify extends GeneratedMessageLite<FeedNotify, FeedNotify.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private FeedNotify() {
        nickName_ = "";
        avatar_ = "";
        content_ = "";
        fids_ = GeneratedMessageLite.emptyProtobufList();
        shortText_ = "";
        avatarDressUp_ = GeneratedMessageLite.emptyProtobufList();
        pushIcon_ = "";
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public static final int FEEDID_FIELD_NUMBER = 2;
    private long feedID_;
    public static final int COMMENTID_FIELD_NUMBER = 3;
    private long commentID_;
    public static final int NICKNAME_FIELD_NUMBER = 4;
    private String nickName_;
    public static final int AVATAR_FIELD_NUMBER = 5;
    private String avatar_;
    public static final int GENDER_FIELD_NUMBER = 6;
    private int gender_;
    public static final int TS_FIELD_NUMBER = 7;
    private long ts_;
    public static final int CONTENT_FIELD_NUMBER = 8;
    private String content_;
    public static final int FIDS_FIELD_NUMBER = 9;
    private com.google.protobuf.Internal.ProtobufList<String> fids_;
    public static final int FROMUID_FIELD_NUMBER = 10;
    private long fromUid_;
    public static final int SHORTTEXT_FIELD_NUMBER = 11;
    private String shortText_;
    public static final int READ_FIELD_NUMBER = 12;
    private boolean read_;
    public static final int NOTIFYID_FIELD_NUMBER = 13;
    private long notifyID_;
    public static final int AVATARDRESSUP_FIELD_NUMBER = 14;
    private com.google.protobuf.Internal.ProtobufList<DressUpItem> avatarDressUp_;
    public static final int PUSHICON_FIELD_NUMBER = 15;
    private String pushIcon_;

    public FeedNotifyOuterClass.FeedNotifyType getType() {
        FeedNotifyOuterClass.FeedNotifyType result = FeedNotifyOuterClass.FeedNotifyType.forNumber(type_);
        return result == null ? FeedNotifyOuterClass.FeedNotifyType.UNRECOGNIZED : result;
    }

    public long getFeedId() {
        return feedID_;
    }

    public long getCommentId() {
        return commentID_;
    }

    public String getNickName() {
        return nickName_;
    }

    public String getAvatar() {
        return avatar_;
    }

    public int getGender() {
        return gender_;
    }

    public long getTs() {
        return ts_;
    }

    public String getContent() {
        return content_;
    }

    public List<String> getFidsList() {
        return fids_;
    }

    public long getFromUid() {
        return fromUid_;
    }

    public String getShortText() {
        return shortText_;
    }

    public boolean isRead() {
        return read_;
    }

    public long getNotifyId() {
        return notifyID_;
    }

    public String getPushIcon() {
        return pushIcon_;
    }

    public static FeedNotify parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    // Entry point used by the protobuf-lite runtime for building, parsing and schema lookup.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FeedNotify();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "feedID_", "commentID_", "nickName_", "avatar_", "gender_", "ts_", "content_", "fids_", "fromUid_", "shortText_", "read_", "notifyID_", "avatarDressUp_", DressUpItem.class, "pushIcon_"};
                String info =
                        "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0002\u0000\u0001\u0004\u0002\u0002\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0002\b\u0208\t\u021a\n\u0002\u000b\u0208\f\u0007\r\u0002\u000e\u001b\u000f\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<FeedNotify> parser = PARSER;
                if (parser == null) {
                    synchronized (FeedNotify.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<FeedNotify>(DEFAULT_INSTANCE);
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

    private static final FeedNotify DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FeedNotify();
        GeneratedMessageLite.registerDefaultInstance(FeedNotify.class, DEFAULT_INSTANCE);
    }

    static FeedNotify defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FeedNotify> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<FeedNotify, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(FeedNotify.defaultInstance());
        }
    }
}
