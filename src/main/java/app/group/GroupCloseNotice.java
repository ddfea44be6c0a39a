package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupCloseNotice extends GeneratedMessageLite<GroupCloseNotice, GroupCloseNotice.GroupCloseNoticeBuilder>
    implements MessageLiteOrBuilder {

  public static final int GROUP_ID_FIELD_NUMBER = 1;
  private String groupId_ = "";

  public static final int CLOSE_FIELD_NUMBER = 2;
  private boolean close_;

  public static final int BIZ_TRANSFER_FIELD_NUMBER = 3;
  private ByteString bizTransfer_ = ByteString.EMPTY;

  private GroupCloseNotice() {}

  private void setGroupId(String groupId) {
    groupId.getClass();
    groupId_ = groupId;
  }

  private void setClose(boolean close) {
    close_ = close;
  }

  private void setBizTransfer(ByteString bizTransfer) {
    bizTransfer.getClass();
    bizTransfer_ = bizTransfer;
  }

  static GroupCloseNotice defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GroupCloseNoticeBuilder newBuilder() {
    return (GroupCloseNoticeBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new GroupCloseNotice();
      case NEW_BUILDER:
        return new GroupCloseNoticeBuilder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "groupId_",
                "close_",
                "bizTransfer_",
              };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\n",
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<GroupCloseNotice> parser = PARSER;
          if (parser == null) {
            synchronized (GroupCloseNotice.class) {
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

  private static final GroupCloseNotice DEFAULT_INSTANCE;

  static {
    GroupCloseNotice defaultInstance = new GroupCloseNotice();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(GroupCloseNotice.class, defaultInstance);
  }

  private static volatile Parser<GroupCloseNotice> PARSER;

  public static final class GroupCloseNoticeBuilder
      extends Builder<GroupCloseNotice, GroupCloseNoticeBuilder> implements MessageLiteOrBuilder {
    private GroupCloseNoticeBuilder() {
      super(GroupCloseNotice.defaultInstance());
    }

    public GroupCloseNoticeBuilder setGroupId(String groupId) {
      copyOnWrite();
      GroupCloseNotice.applyGroupId(instance, groupId);
      return this;
    }

    public GroupCloseNoticeBuilder setClose(boolean close) {
      copyOnWrite();
      GroupCloseNotice.applyClose(instance, close);
      return this;
    }

    public GroupCloseNoticeBuilder setBizTransfer(ByteString bizTransfer) {
      copyOnWrite();
      GroupCloseNotice.applyBizTransfer(instance, bizTransfer);
      return this;
    }
  }

  static void applyGroupId(GroupCloseNotice target, String groupId) {
    target.setGroupId(groupId);
  }

  static void applyClose(GroupCloseNotice target, boolean close) {
    target.setClose(close);
  }

  static void applyBizTransfer(GroupCloseNotice target, ByteString bizTransfer) {
    target.setBizTransfer(bizTransfer);
  }
}
