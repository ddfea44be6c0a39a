package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One of the room's data modules, as the enter answer carries them: which module (a
 * PartyCommon$PTModuleID number: the room's RoomInfo, its billboard, its seats as a PkSeatInfo)
 * and that module's bytes. The sources name no field of it; these are the plainest its name and
 * its readers need.
 */
public final class DataModule extends GeneratedMessageLite<DataModule, DataModule.Builder>
        implements MessageLiteOrBuilder {
    public static final int MODULE_ID_FIELD_NUMBER = 1;
    private int moduleId_;
    public static final int DATA_FIELD_NUMBER = 2;
    private ByteString data_ = ByteString.EMPTY;

    private DataModule() {
    }

    public int getModuleId() {
        return moduleId_;
    }

    public ByteString getData() {
        return data_;
    }

    public static DataModule parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataModule parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DataModule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DataModule, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setModuleId(int value) {
            copyOnWrite();
            instance.moduleId_ = value;
            return this;
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            instance.data_ = value;
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DataModule();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"moduleId_", "data_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<DataModule> parser = PARSER;
                if (parser == null) {
                    synchronized (DataModule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<DataModule>(DEFAULT_INSTANCE);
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

    private static final DataModule DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DataModule();
        registerDefaultInstance(DataModule.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<DataModule> PARSER;
}
