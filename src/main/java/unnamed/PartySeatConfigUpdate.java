package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class PartySeatConfigUpdate
        extends GeneratedMessageLite<PartySeatConfigUpdate, PartySeatConfigUpdate.Builder>
        implements MessageLiteOrBuilder {
    public static final int IDENTITY_FIELD_NUMBER = 1;
    public static final int UPDATE_INFO_FIELD_NUMBER = 2;
    private static final PartySeatConfigUpdate DEFAULT_INSTANCE;
    private static volatile Parser<PartySeatConfigUpdate> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(PartySeatConfigUpdate.class, DEFAULT_INSTANCE = new PartySeatConfigUpdate());
    }

    private int bitField0_;
    private RoomUserRequest identity_;
    private Internal.ProtobufList<PartySeat.PTSeatConfigUpdateInfo> updateInfo_;

    private PartySeatConfigUpdate() {
        this.updateInfo_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addUpdateInfoOf(PartySeatConfigUpdate update, PartySeat.PTSeatConfigUpdateInfo value) {
        update.addUpdateInfoValue(value);
    }

    static void setIdentityOf(PartySeatConfigUpdate update, RoomUserRequest value) {
        update.setIdentityValue(value);
    }

    static PartySeatConfigUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addUpdateInfoValue(PartySeat.PTSeatConfigUpdateInfo value) {
        Objects.requireNonNull(value);
        this.ensureUpdateInfoIsMutable();
        this.updateInfo_.add(value);
    }

    private void ensureUpdateInfoIsMutable() {
        final Internal.ProtobufList<PartySeat.PTSeatConfigUpdateInfo> updateInfo_ = this.updateInfo_;
        if (!updateInfo_.isModifiable()) {
            this.updateInfo_ = GeneratedMessageLite.mutableCopy(updateInfo_);
        }
    }

    public static Builder newBuilder() {
        return (Builder) PartySeatConfigUpdate.DEFAULT_INSTANCE.createBuilder();
    }

    private void setIdentityValue(RoomUserRequest value) {
        Objects.requireNonNull(value);
        this.identity_ = value;
        this.bitField0_ |= 0x1;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            default: {
                throw new UnsupportedOperationException();
            }
            case NEW_MUTABLE_INSTANCE: {
                return new PartySeatConfigUpdate();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] array2;
                final Object[] array = array2 = new Object[4];
                array2[0] = "bitField0_";
                array2[1] = "identity_";
                array2[2] = "updateInfo_";
                array2[3] = PartySeat.PTSeatConfigUpdateInfo.class;
                return GeneratedMessageLite.newMessageInfo(PartySeatConfigUpdate.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u001b", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return PartySeatConfigUpdate.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PartySeatConfigUpdate> parser;
                if ((parser = PartySeatConfigUpdate.PARSER) == null) {
                    synchronized (PartySeatConfigUpdate.class) {
                        if ((parser = PartySeatConfigUpdate.PARSER) == null) {
                            PartySeatConfigUpdate.PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PartySeatConfigUpdate>(PartySeatConfigUpdate.DEFAULT_INSTANCE));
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
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PartySeatConfigUpdate, Builder> implements MessageLiteOrBuilder {
        public Builder addUpdateInfo(PartySeat.PTSeatConfigUpdateInfo value) {
            this.copyOnWrite();
            PartySeatConfigUpdate.addUpdateInfoOf(this.instance, value);
            return this;
        }

        public Builder setIdentity(RoomUserRequest value) {
            this.copyOnWrite();
            PartySeatConfigUpdate.setIdentityOf(this.instance, value);
            return this;
        }

        private Builder() {
            super(PartySeatConfigUpdate.getDefaultInstance());
        }
    }
}
