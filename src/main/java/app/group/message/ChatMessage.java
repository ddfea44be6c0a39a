package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.Objects;

public final class ChatMessage extends GeneratedMessageLite<ChatMessage, ChatMessage.Builder> implements MessageLiteOrBuilder {
  public static final int ABSTRACT_FIELD_NUMBER = 16;
  public static final int BIZ_EXT_FIELD_NUMBER = 12;
  private static final ChatMessage DEFAULT_INSTANCE;
  public static final int CHAT_SEQ_FIELD_NUMBER = 3;
  public static final int CLIENT_SEQ_FIELD_NUMBER = 4;
  public static final int CONTENT_FIELD_NUMBER = 11;
  public static final int CONTENT_TYPE_FIELD_NUMBER = 7;
  public static final int FROM_UID_FIELD_NUMBER = 1;
  public static final int GROUP_ID_FIELD_NUMBER = 15;
  public static final int NEED_UNREAD_NUM_FIELD_NUMBER = 8;
  private static volatile Parser<ChatMessage> PARSER;
  public static final int TALK_TYPE_FIELD_NUMBER = 6;
  public static final int TIMESTAMP_FIELD_NUMBER = 5;
  public static final int TO_UID_FIELD_NUMBER = 2;
  public static final int TRANS_EXT_FIELD_NUMBER = 14;
  public static final int WITHDRAW_FIELD_NUMBER = 13;
  private String abstract_;
  private ByteString bizExt_;
  private long chatSeq_;
  private int clientSeq_;
  private ByteString content_;
  private int contentType_;
  private String fromUid_;
  private String groupId_;
  private boolean needUnreadNum_;
  private int talkType_;
  private long timestamp_;
  private String toUid_;
  private ByteString transExt_;
  private boolean withdraw_;

  private ChatMessage() {
    this.fromUid_ = "";
    this.toUid_ = "";
    ByteString byteString = ByteString.EMPTY;
    this.content_ = byteString;
    this.bizExt_ = byteString;
    this.transExt_ = byteString;
    this.groupId_ = "";
    this.abstract_ = "";
  }

  private void setChatSeq(long value) {
    this.chatSeq_ = value;
  }

  private void setClientSeq(int value) {
    this.clientSeq_ = value;
  }

  private void setContent(ByteString value) {
    Objects.requireNonNull(value);
    this.content_ = value;
  }

  private void setContentType(int value) {
    this.contentType_ = value;
  }

  private void setFromUid(String value) {
    Objects.requireNonNull(value);
    this.fromUid_ = value;
  }

  private void setGroupId(String value) {
    Objects.requireNonNull(value);
    this.groupId_ = value;
  }

  private void setTalkType(int value) {
    this.talkType_ = value;
  }

  private void setTimestamp(long value) {
    this.timestamp_ = value;
  }

  private void setToUid(String value) {
    Objects.requireNonNull(value);
    this.toUid_ = value;
  }

  private void setTransExt(ByteString value) {
    Objects.requireNonNull(value);
    this.transExt_ = value;
  }

  public static ChatMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public ByteString getBizExt() {
    return this.bizExt_;
  }

  public long getChatSeq() {
    return this.chatSeq_;
  }

  public int getClientSeq() {
    return this.clientSeq_;
  }

  public ByteString getContent() {
    return this.content_;
  }

  public int getContentType() {
    return this.contentType_;
  }

  public String getFromUid() {
    return this.fromUid_;
  }

  public String getGroupId() {
    return this.groupId_;
  }

  public boolean getNeedUnreadNum() {
    return this.needUnreadNum_;
  }

  public int getTalkType() {
    return this.talkType_;
  }

  public long getTimestamp() {
    return this.timestamp_;
  }

  public ByteString getTransExt() {
    return this.transExt_;
  }

  public boolean getWithdraw() {
    return this.withdraw_;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArgument, Object secondArgument) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ChatMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000e\u0000\u0000\u0001\u0010\u000e\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0004\u0005\u0002\u0006\u0004\u0007\u0004\b\u0007\u000b\n\f\n\r\u0007\u000e\n\u000f\u0208\u0010\u0208", new Object[]{"fromUid_", "toUid_", "chatSeq_", "clientSeq_", "timestamp_", "talkType_", "contentType_", "needUnreadNum_", "content_", "bizExt_", "withdraw_", "transExt_", "groupId_", "abstract_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ChatMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ChatMessage.class) {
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
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    ChatMessage defaultInstance = new ChatMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ChatMessage.class, defaultInstance);
  }

  static ChatMessage peekDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public String getToUid() {
      return toUid_;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ChatMessage, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(ChatMessage.peekDefaultInstance());
    }

    public Builder setChatSeq(long value) {
      copyOnWrite();
      instance.setChatSeq(value);
      return this;
    }

    public Builder setClientSeq(int value) {
      copyOnWrite();
      instance.setClientSeq(value);
      return this;
    }

    public Builder setContent(ByteString value) {
      copyOnWrite();
      instance.setContent(value);
      return this;
    }

    public Builder setContentType(int value) {
      copyOnWrite();
      instance.setContentType(value);
      return this;
    }

    public Builder setFromUid(String value) {
      copyOnWrite();
      instance.setFromUid(value);
      return this;
    }

    public Builder setGroupId(String value) {
      copyOnWrite();
      instance.setGroupId(value);
      return this;
    }

    public Builder setTalkType(int value) {
      copyOnWrite();
      instance.setTalkType(value);
      return this;
    }

    public Builder setTimestamp(long value) {
      copyOnWrite();
      instance.setTimestamp(value);
      return this;
    }

    public Builder setToUid(String value) {
      copyOnWrite();
      instance.setToUid(value);
      return this;
    }

    public String getToUid() {
        return instance.getToUid();
    }

    public Builder setTransExt(ByteString value) {
      copyOnWrite();
      instance.setTransExt(value);
      return this;
    }
  }
}
