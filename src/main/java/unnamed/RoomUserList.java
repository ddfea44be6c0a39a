package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class RoomUserList
    extends GeneratedMessageLite<RoomUserList, RoomUserList.Builder>
    implements MessageLiteOrBuilder {
  private static final RoomUserList DEFAULT_INSTANCE;

  private int bitField0_;
  private PromptInfo rspHead_;
  private String nextIndex_ = "";

  private long viewerNum_;
  private RoomMemberInfo anchor_;
  private Internal.ProtobufList<RoomMemberInfo> admin_ = GeneratedMessageLite.emptyProtobufList();

  private Internal.ProtobufList<RoomMemberInfo> roomUser_ = GeneratedMessageLite.emptyProtobufList();
  private static volatile Parser<RoomUserList> PARSER;

  private RoomUserList() {}

  public static final int RSP_HEAD_FIELD_NUMBER = 1;

  public static final int NEXT_INDEX_FIELD_NUMBER = 2;

  public static final int VIEWER_NUM_FIELD_NUMBER = 3;

  public static final int ANCHOR_FIELD_NUMBER = 4;

  public static final int ADMIN_FIELD_NUMBER = 5;

  public static final int ROOM_USER_FIELD_NUMBER = 6;

  static RoomUserList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RoomUserList parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public List<RoomMemberInfo> getAdminList() {
    return admin_;
  }

  public RoomMemberInfo getAnchor() {
    return anchor_ == null ? RoomMemberInfo.getDefaultInstance() : anchor_;
  }

  public String getNextIndex() {
    return nextIndex_;
  }

  public List<RoomMemberInfo> getRoomUserList() {
    return roomUser_;
  }

  public long getViewerNum() {
    return viewerNum_;
  }

  // Runtime hook for instance creation, schema info and parser lookup.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE:
        return new RoomUserList();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"bitField0_", "rspHead_", "nextIndex_", "viewerNum_", "anchor_", "admin_", RoomMemberInfo.class, "roomUser_", RoomMemberInfo.class};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u1009\u0000\u0002\u0208\u0003\u0002\u0004\u1009\u0001\u0005\u001b\u0006\u001b", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<RoomUserList> parser = PARSER;
        if (parser == null) {
          synchronized (RoomUserList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }

          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
  }

  static {
    DEFAULT_INSTANCE = new RoomUserList();
    GeneratedMessageLite.registerDefaultInstance(RoomUserList.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<RoomUserList, Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(RoomUserList.getDefaultInstance());
    }
  }
}
