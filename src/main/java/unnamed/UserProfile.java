package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class UserProfile extends
        GeneratedMessageLite<UserProfile, UserProfile.Builder> implements
        MessageLiteOrBuilder {
    private UserProfile() {
        name_ = "";
        avatar_ = "";
        country_ = "";
        commonLabels_ = emptyProtobufList();
        otherLabels_ = emptyProtobufList();
        labels_ = emptyProtobufList();
        birthday_ = "";
        sign_ = "";
        newbieIcon_ = "";
    }

    private int bitField0_;
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    public static final int GENDER_FIELD_NUMBER = 3;
    private int gender_;
    public static final int AVATAR_FIELD_NUMBER = 4;
    private String avatar_;
    public static final int COUNTRY_FIELD_NUMBER = 5;
    private String country_;
    public static final int COMMONLABELS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<GroupInfo> commonLabels_ =
            emptyProtobufList();
    public static final int OTHERLABELS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<GroupInfo> otherLabels_ =
            emptyProtobufList();
    public static final int LABELS_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.ProtobufList<GroupInfo> labels_ = emptyProtobufList();
    public static final int BIRTHDAY_FIELD_NUMBER = 9;
    private String birthday_;
    public static final int CREATETIME_FIELD_NUMBER = 10;
    private long createTime_;
    public static final int STATUS_FIELD_NUMBER = 11;
    private int status_;
    public static final int LOCATION_FIELD_NUMBER = 12;
    private GroupInfo location_;
    public static final int SIGN_FIELD_NUMBER = 13;
    private String sign_;
    public static final int CONSTELLATION_FIELD_NUMBER = 14;
    private GroupInfo constellation_;
    public static final int NEWBIE_FIELD_NUMBER = 30;
    private boolean newbie_;
    public static final int NEWBIEICON_FIELD_NUMBER = 31;
    private String newbieIcon_;

    public long getUid() {
        return uid_;
    }

    public String getName() {
        return name_;
    }

    public User$Gender getGender() {
        User$Gender result = User$Gender.forNumber(gender_);
        return result == null ? User$Gender.UNRECOGNIZED : result;
    }

    public String getAvatar() {
        return avatar_;
    }

    public String getCountry() {
        return country_;
    }

    public List<GroupInfo> getCommonLabelsList() {
        return commonLabels_;
    }

    public List<GroupInfo> getLabelsList() {
        return labels_;
    }

    public String getBirthday() {
        return birthday_;
    }

    public long getCreateTime() {
        return createTime_;
    }

    public GroupInfo getLocation() {
        return location_ == null ? GroupInfo.getDefaultInstance() : location_;
    }

    public String getSign() {
        return sign_;
    }

    public GroupInfo getConstellation() {
        return constellation_ == null ? GroupInfo.getDefaultInstance() : constellation_;
    }

    public String getNewbieIcon() {
        return newbieIcon_;
    }

    private void setUid(long value) {
        uid_ = value;
    }

    private void setName(String value) {
        value.getClass();
        name_ = value;
    }

    private void setAvatar(String value) {
        value.getClass();
        avatar_ = value;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserProfile();
            }
            case NEW_BUILDER: {
                return new UserProfile.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "uid_",
                        "name_",
                        "gender_",
                        "avatar_",
                        "country_",
                        "commonLabels_",
                        GroupInfo.class,
                        "otherLabels_",
                        GroupInfo.class,
                        "labels_",
                        GroupInfo.class,
                        "birthday_",
                        "createTime_",
                        "status_",
                        "location_",
                        "sign_",
                        "constellation_",
                        "newbie_",
                        "newbieIcon_",
                };
                String info =
                        "\u0000\u0010\u0000\u0001\u0001\u001f\u0010\u0000\u0003\u0000\u0001\u0002\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u001b\u0007\u001b\b\u001b\t\u0208\n\u0002\u000b\u0004\f\u1009\u0000\r\u0208\u000e\u1009\u0001\u001e\u0007\u001f\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UserProfile> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (UserProfile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            UserProfile>(DEFAULT_INSTANCE);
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

    public static UserProfile parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UserProfile parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private static volatile com.google.protobuf.Parser<UserProfile> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<UserProfile, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUid(long value) {
            copyOnWrite();
            UserProfile.applyUid(instance, value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            UserProfile.applyName(instance, value);
            return this;
        }

        public Builder setAvatar(String value) {
            copyOnWrite();
            UserProfile.applyAvatar(instance, value);
            return this;
        }

    }

    // Lets the builder reach the private setters.
    static void applyUid(UserProfile instance, long value) {
        instance.setUid(value);
    }

    static void applyName(UserProfile instance, String value) {
        instance.setName(value);
    }

    static void applyAvatar(UserProfile instance, String value) {
        instance.setAvatar(value);
    }

    private static final UserProfile DEFAULT_INSTANCE = new UserProfile();

    static UserProfile internalDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    static {
        GeneratedMessageLite.registerDefaultInstance(
                UserProfile.class, DEFAULT_INSTANCE);
    }
}
