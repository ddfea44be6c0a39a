package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TaskStatus extends
        GeneratedMessageLite<TaskStatus, TaskStatus.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private TaskStatus() {
    }

    public static final int TASKID_FIELD_NUMBER = 1;
    private int taskID_;

    public int getTaskID() {
        return taskID_;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;

    public int getStatus() {
        return status_;
    }

    public static final int BIZTYPE_FIELD_NUMBER = 3;
    private int bizType_;

    public int getBizType() {
        return bizType_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TaskStatus();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "taskID_",
                        "status_",
                        "bizType_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TaskStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (TaskStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<TaskStatus>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static TaskStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final TaskStatus DEFAULT_INSTANCE;

    static {
        TaskStatus defaultInstance = new TaskStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TaskStatus.class, defaultInstance);
    }

    public static TaskStatus parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private static volatile com.google.protobuf.Parser<TaskStatus> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TaskStatus, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(TaskStatus.DEFAULT_INSTANCE);
        }


    }
}
