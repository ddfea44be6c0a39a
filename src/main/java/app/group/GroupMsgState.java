package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupMsgState extends GeneratedMessageLite<GroupMsgState, GroupMsgState.GroupMsgStateBuilder>
    implements MessageLiteOrBuilder {

  public static final int GROUP_ID_FIELD_NUMBER = 1;
  private String groupId_ = "";

  public static final int MSG_SEQ_FIELD_NUMBER = 2;
  private long msgSeq_;

  public static final int BITMAP_FIELD_NUMBER = 3;
  private long bitmap_;

  private GroupMsgState() {}

  private void setGroupId(String groupId) {
    groupId.getClass();
    groupId_ = groupId;
  }

  private void setMsgSeq(long msgSeq) {
    msgSeq_ = msgSeq;
  }

  private void setBitmap(long bitmap) {
    bitmap_ = bitmap;
  }

  static GroupMsgState defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GroupMsgStateBuilder newBuilder() {
    return (GroupMsgStateBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new GroupMsgState();
      case NEW_BUILDER:
        return new GroupMsgStateBuilder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "groupId_",
                "msgSeq_",
                "bitmap_",
              };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002",
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<GroupMsgState> parser = PARSER;
          if (parser == null) {
            synchronized (GroupMsgState.class) {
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

  private static final GroupMsgState DEFAULT_INSTANCE;

  static {
    GroupMsgState defaultInstance = new GroupMsgState();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(GroupMsgState.class, defaultInstance);
  }

  private static volatile Parser<GroupMsgState> PARSER;

  public static final class GroupMsgStateBuilder
      extends Builder<GroupMsgState, GroupMsgStateBuilder> implements MessageLiteOrBuilder {
    private GroupMsgStateBuilder() {
      super(GroupMsgState.defaultInstance());
    }

    public GroupMsgStateBuilder setGroupId(String groupId) {
      copyOnWrite();
      GroupMsgState.applyGroupId(instance, groupId);
      return this;
    }

    public GroupMsgStateBuilder setMsgSeq(long msgSeq) {
      copyOnWrite();
      GroupMsgState.applyMsgSeq(instance, msgSeq);
      return this;
    }

    public GroupMsgStateBuilder setBitmap(long bitmap) {
      copyOnWrite();
      GroupMsgState.applyBitmap(instance, bitmap);
      return this;
    }
  }

  static void applyGroupId(GroupMsgState target, String groupId) {
    target.setGroupId(groupId);
  }

  static void applyMsgSeq(GroupMsgState target, long msgSeq) {
    target.setMsgSeq(msgSeq);
  }

  static void applyBitmap(GroupMsgState target, long bitmap) {
    target.setBitmap(bitmap);
  }
}
