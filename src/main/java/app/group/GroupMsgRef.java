package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupMsgRef extends GeneratedMessageLite<GroupMsgRef, GroupMsgRef.GroupMsgRefBuilder>
    implements MessageLiteOrBuilder {

  public static final int GROUP_ID_FIELD_NUMBER = 1;
  private String groupId_ = "";

  public static final int MSG_SEQ_FIELD_NUMBER = 2;
  private long msgSeq_;

  private GroupMsgRef() {}

  private void setGroupId(String groupId) {
    groupId.getClass();
    groupId_ = groupId;
  }

  private void setMsgSeq(long msgSeq) {
    msgSeq_ = msgSeq;
  }

  static GroupMsgRef defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GroupMsgRefBuilder newBuilder() {
    return (GroupMsgRefBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new GroupMsgRef();
      case NEW_BUILDER:
        return new GroupMsgRefBuilder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "groupId_",
                "msgSeq_",
              };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002",
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<GroupMsgRef> parser = PARSER;
          if (parser == null) {
            synchronized (GroupMsgRef.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  private static final GroupMsgRef DEFAULT_INSTANCE;

  static {
    GroupMsgRef defaultInstance = new GroupMsgRef();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(GroupMsgRef.class, defaultInstance);
  }

  private static volatile Parser<GroupMsgRef> PARSER;

  public static final class GroupMsgRefBuilder
      extends Builder<GroupMsgRef, GroupMsgRefBuilder> implements MessageLiteOrBuilder {
    private GroupMsgRefBuilder() {
      super(GroupMsgRef.defaultInstance());
    }

    public GroupMsgRefBuilder setGroupId(String groupId) {
      copyOnWrite();
      GroupMsgRef.applyGroupId(instance, groupId);
      return this;
    }

    public GroupMsgRefBuilder setMsgSeq(long msgSeq) {
      copyOnWrite();
      GroupMsgRef.applyMsgSeq(instance, msgSeq);
      return this;
    }
  }

  static void applyGroupId(GroupMsgRef target, String groupId) {
    target.setGroupId(groupId);
  }

  static void applyMsgSeq(GroupMsgRef target, long msgSeq) {
    target.setMsgSeq(msgSeq);
  }
}
