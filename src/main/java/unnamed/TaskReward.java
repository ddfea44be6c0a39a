package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TaskReward
    extends GeneratedMessageLite<TaskReward, TaskReward.Builder>
    implements MessageLiteOrBuilder {
  private static final TaskReward DEFAULT_INSTANCE;

  private int taskType_;
  private String rewardIcon_ = "";
  private String rewardName_ = "";
  private String rewardContent_ = "";
  private static volatile Parser<TaskReward> PARSER;

  private TaskReward() {}

  public static final int REWARDICON_FIELD_NUMBER = 1;

  public static final int REWARDNAME_FIELD_NUMBER = 2;

  public static final int REWARDCONTENT_FIELD_NUMBER = 3;

  public static final int TASKTYPE_FIELD_NUMBER = 4;

  static void setContentOf(TaskReward message, String value) {
    message.setRewardContent(value);
  }

  static void setIconOf(TaskReward message, String value) {
    message.setRewardIcon(value);
  }

  static void setNameOf(TaskReward message, String value) {
    message.setRewardName(value);
  }

  static void setTaskTypeOf(TaskReward message, int value) {
    message.setTaskType(value);
  }

  static TaskReward getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static TaskReward parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  private void setRewardContent(String value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      rewardContent_ = value;
    }
  }

  private void setRewardIcon(String value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      rewardIcon_ = value;
    }
  }

  private void setRewardName(String value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      rewardName_ = value;
    }
  }

  private void setTaskType(int value) {
    taskType_ = value;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<TaskReward, Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(TaskReward.getDefaultInstance());
    }

    public Builder setRewardContent(String value) {
      copyOnWrite();
      TaskReward.setContentOf(instance, value);
      return this;
    }

    public Builder setRewardIcon(String value) {
      copyOnWrite();
      TaskReward.setIconOf(instance, value);
      return this;
    }

    public Builder setRewardName(String value) {
      copyOnWrite();
      TaskReward.setNameOf(instance, value);
      return this;
    }

    public Builder setTaskType(int value) {
      copyOnWrite();
      TaskReward.setTaskTypeOf(instance, value);
      return this;
    }
  }

  public String getRewardContent() {
    return rewardContent_;
  }

  public String getRewardIcon() {
    return rewardIcon_;
  }

  public String getRewardName() {
    return rewardName_;
  }

  public int getTaskType() {
    return taskType_;
  }

  // Runtime hook for instance creation, schema info and parser lookup.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE:
        return new TaskReward();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"rewardIcon_", "rewardName_", "rewardContent_", "taskType_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<TaskReward> parser = PARSER;
        if (parser == null) {
          synchronized (TaskReward.class) {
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
    DEFAULT_INSTANCE = new TaskReward();
    GeneratedMessageLite.registerDefaultInstance(TaskReward.class, DEFAULT_INSTANCE);
  }
}
