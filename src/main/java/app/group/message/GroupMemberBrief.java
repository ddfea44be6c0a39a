package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupMemberBrief
        extends GeneratedMessageLite<GroupMemberBrief, GroupMemberBrief.Builder>
        implements MessageLiteOrBuilder
{
    public static final int BIZ_ATTRIBUTE_FIELD_NUMBER = 3;
    private static final GroupMemberBrief DEFAULT_INSTANCE;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private static volatile Parser<GroupMemberBrief> PARSER;
    public static final int UID_FIELD_NUMBER = 2;
    private ByteString bizAttribute_;
    private String groupId_;
    private String uid_;

    static
    {
        final GroupMemberBrief groupMemberBrief;
        DEFAULT_INSTANCE = (groupMemberBrief = new GroupMemberBrief());
        GeneratedMessageLite.registerDefaultInstance(GroupMemberBrief.class, groupMemberBrief);
    }

    private GroupMemberBrief()
    {
        this.groupId_ = "";
        this.uid_ = "";
        this.bizAttribute_ = ByteString.EMPTY;
    }

    static GroupMemberBrief defaultInstance()
    {
        return GroupMemberBrief.DEFAULT_INSTANCE;
    }

    public static GroupMemberBrief parseFrom(final byte[] array)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(GroupMemberBrief.DEFAULT_INSTANCE, array);
    }

    public ByteString getBizAttribute()
    {
        return this.bizAttribute_;
    }

    public String getGroupId()
    {
        return this.groupId_;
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
                return GeneratedMessageLite.newMessageInfo(GroupMemberBrief.DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\n", new Object[] { "groupId_", "uid_", "bizAttribute_" });
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new GroupMemberBrief();
            case GET_PARSER:
                Parser<GroupMemberBrief> parser;
                if ((parser = GroupMemberBrief.PARSER) == null)
                {
                    synchronized (GroupMemberBrief.class)
                    {
                        final Parser<GroupMemberBrief> parser2;
                        if ((parser2 = GroupMemberBrief.PARSER) == null)
                        {
                            GroupMemberBrief.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<GroupMemberBrief>(GroupMemberBrief.DEFAULT_INSTANCE));
                        }
                        else
                        {
                            parser = parser2;
                        }
                    }
                }
                return parser;
            case GET_DEFAULT_INSTANCE:
                return GroupMemberBrief.DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMemberBrief, Builder>
            implements MessageLiteOrBuilder
    {
        private Builder()
        {
            super(GroupMemberBrief.defaultInstance());
        }
    }
}
