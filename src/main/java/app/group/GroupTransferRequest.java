package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupTransferRequest extends GeneratedMessageLite<GroupTransferRequest, GroupTransferRequest.GroupTransferRequestBuilder>
    implements MessageLiteOrBuilder {

  public static final int GROUP_ID_FIELD_NUMBER = 1;
  private String groupId_ = "";

  public static final int TO_UID_FIELD_NUMBER = 2;
  private String toUid_ = "";

  public static final int BIZ_TRANSFER_FIELD_NUMBER = 3;
  private ByteString bizTransfer_ = ByteString.EMPTY;

  private GroupTransferRequest() {}

  private void setGroupId(String groupId) {
    groupId.getClass();
    groupId_ = groupId;
  }

  private void setToUid(String toUid) {
    toUid.getClass();
    toUid_ = toUid;
  }

  private void setBizTransfer(ByteString bizTransfer) {
    bizTransfer.getClass();
    bizTransfer_ = bizTransfer;
  }

  static GroupTransferRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GroupTransferRequestBuilder newBuilder() {
    return (GroupTransferRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new GroupTransferRequest();
      case NEW_BUILDER:
        return new GroupTransferRequestBuilder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "groupId_",
                "toUid_",
                "bizTransfer_",
              };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\n",
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<GroupTransferRequest> parser = PARSER;
          if (parser == null) {
            synchronized (GroupTransferRequest.class) {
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

  private static final GroupTransferRequest DEFAULT_INSTANCE;

  static {
    GroupTransferRequest defaultInstance = new GroupTransferRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(GroupTransferRequest.class, defaultInstance);
  }

  private static volatile Parser<GroupTransferRequest> PARSER;

  public static final class GroupTransferRequestBuilder
      extends Builder<GroupTransferRequest, GroupTransferRequestBuilder> implements MessageLiteOrBuilder {
    private GroupTransferRequestBuilder() {
      super(GroupTransferRequest.defaultInstance());
    }

    public GroupTransferRequestBuilder setGroupId(String groupId) {
      copyOnWrite();
      GroupTransferRequest.applyGroupId(instance, groupId);
      return this;
    }

    public GroupTransferRequestBuilder setToUid(String toUid) {
      copyOnWrite();
      GroupTransferRequest.applyToUid(instance, toUid);
      return this;
    }

    public GroupTransferRequestBuilder setBizTransfer(ByteString bizTransfer) {
      copyOnWrite();
      GroupTransferRequest.applyBizTransfer(instance, bizTransfer);
      return this;
    }
  }

  static void applyGroupId(GroupTransferRequest target, String groupId) {
    target.setGroupId(groupId);
  }

  static void applyToUid(GroupTransferRequest target, String toUid) {
    target.setToUid(toUid);
  }

  static void applyBizTransfer(GroupTransferRequest target, ByteString bizTransfer) {
    target.setBizTransfer(bizTransfer);
  }
}
