package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupMemberDetail
        extends GeneratedMessageLite<GroupMemberDetail, GroupMemberDetail.Builder>
        implements MessageLiteOrBuilder
{
    public static final int BIZ_ATTRIBUTE_FIELD_NUMBER = 4;
    private static final GroupMemberDetail DEFAULT_INSTANCE;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int GROUP_INFO_FIELD_NUMBER = 3;
    private static volatile Parser<GroupMemberDetail> PARSER;
    public static final int UID_FIELD_NUMBER = 2;
    private ByteString bizAttribute_;
    private String groupId_;
    private GroupInfo groupInfo_;
    private String uid_;

    static
    {
        final GroupMemberDetail groupMemberDetail;
        DEFAULT_INSTANCE = (groupMemberDetail = new GroupMemberDetail());
        GeneratedMessageLite.registerDefaultInstance(GroupMemberDetail.class, groupMemberDetail);
    }

    private GroupMemberDetail()
    {
        this.groupId_ = "";
        this.uid_ = "";
        this.bizAttribute_ = ByteString.EMPTY;
    }

    static GroupMemberDetail defaultInstance()
    {
        return GroupMemberDetail.DEFAULT_INSTANCE;
    }

    public static GroupMemberDetail parseFrom(final byte[] array)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(GroupMemberDetail.DEFAULT_INSTANCE, array);
    }

    public ByteString getBizAttribute()
    {
        return this.bizAttribute_;
    }

    public String getGroupId()
    {
        return this.groupId_;
    }

    public GroupInfo getGroupInfo()
    {
        final GroupInfo groupInfo_;
        if ((groupInfo_ = this.groupInfo_) == null)
        {
            return GroupInfo.getDefaultInstance();
        }
        return groupInfo_;
    }

    public String getUid()
    {
        return this.uid_;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2)
    {
        switch (methodToInvoke)
        {
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(GroupMemberDetail.DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t\u0004\n", new Object[] { "groupId_", "uid_", "groupInfo_", "bizAttribute_" });
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new GroupMemberDetail();
            case GET_PARSER:
                Parser<GroupMemberDetail> parser;
                if ((parser = GroupMemberDetail.PARSER) == null)
                {
                    synchronized (GroupMemberDetail.class)
                    {
                        final Parser<GroupMemberDetail> parser2;
                        if ((parser2 = GroupMemberDetail.PARSER) == null)
                        {
                            GroupMemberDetail.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<GroupMemberDetail>(GroupMemberDetail.DEFAULT_INSTANCE));
                        }
                        else
                        {
                            parser = parser2;
                        }
                    }
                }
                return parser;
            case GET_DEFAULT_INSTANCE:
                return GroupMemberDetail.DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMemberDetail, Builder>
            implements MessageLiteOrBuilder
    {
        private Builder()
        {
            super(GroupMemberDetail.defaultInstance());
        }
    }
}
