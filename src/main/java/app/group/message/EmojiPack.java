package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.Objects;

public final class EmojiPack extends GeneratedMessageLite<EmojiPack, EmojiPack.Builder> implements MessageLiteOrBuilder {
  private static final EmojiPack DEFAULT_INSTANCE;
  public static final int ID_FIELD_NUMBER = 3;
  public static final int PACK_FID_FIELD_NUMBER = 2;
  public static final int PACK_ID_FIELD_NUMBER = 1;
  private static volatile Parser<EmojiPack> PARSER;
  public static final int TYPE_FIELD_NUMBER = 4;
  private String id_;
  private String packFid_;
  private String packId_;
  private int type_;

  private EmojiPack() {
    this.packId_ = "";
    this.packFid_ = "";
    this.id_ = "";
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static EmojiPack parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  private void setId(String value) {
    Objects.requireNonNull(value);
    this.id_ = value;
  }

  private void setPackFid(String value) {
    Objects.requireNonNull(value);
    this.packFid_ = value;
  }

  private void setPackId(String value) {
    Objects.requireNonNull(value);
    this.packId_ = value;
  }

  private void setType(int value) {
    this.type_ = value;
  }

  public String getId() {
    return this.id_;
  }

  public String getPackFid() {
    return this.packFid_;
  }

  public String getPackId() {
    return this.packId_;
  }

  public int getType() {
    return this.type_;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArgument, Object secondArgument) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EmojiPack();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004", new Object[]{"packId_", "packFid_", "id_", "type_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<EmojiPack> parser = PARSER;
        if (parser == null) {
          synchronized (EmojiPack.class) {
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
    EmojiPack defaultInstance = new EmojiPack();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(EmojiPack.class, defaultInstance);
  }

  static EmojiPack peekDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<EmojiPack, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(EmojiPack.peekDefaultInstance());
    }

    public Builder setId(String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }

    public Builder setPackFid(String value) {
      copyOnWrite();
      instance.setPackFid(value);
      return this;
    }

    public Builder setPackId(String value) {
      copyOnWrite();
      instance.setPackId(value);
      return this;
    }

    public Builder setType(int value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
  }
}
