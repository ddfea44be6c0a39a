package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RoomMetadataUpdate extends GeneratedMessageLite<RoomMetadataUpdate, RoomMetadataUpdate.Builder> implements MessageLiteOrBuilder {
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private static volatile Parser<RoomMetadataUpdate> PARSER;
    private static final RoomMetadataUpdate DEFAULT_INSTANCE;
    private int bitField0_;
    private RoomUserRequest identity_;
    public static final int UPDATE_INFO_FIELD_NUMBER = 2;
    private Internal.ProtobufList<PartyRoom$PTRoomMetadataUpdateInfo> updateInfo_;

    private RoomMetadataUpdate() {
        this.updateInfo_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void addAllUpdateInfo(RoomMetadataUpdate this_, Iterable values) {
        this_.addAllUpdateInfoInternal(values);
    }

    static void setIdentity(RoomMetadataUpdate this_, RoomUserRequest identity) {
        this_.setIdentityInternal(identity);
    }

    static RoomMetadataUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAllUpdateInfoInternal(Iterable<? extends PartyRoom$PTRoomMetadataUpdateInfo> values) {
        this.ensureUpdateInfoIsMutable();
        AbstractMessageLite.addAll(values, this.updateInfo_);
    }

    private void ensureUpdateInfoIsMutable() {
        Internal.ProtobufList<PartyRoom$PTRoomMetadataUpdateInfo> res = this.updateInfo_;
        if (!res.isModifiable()) {
            this.updateInfo_ = GeneratedMessageLite.mutableCopy(res);
        }

    }

    public static RoomMetadataUpdate.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setIdentityInternal(RoomUserRequest info) {
        if (info != null) {
            this.identity_ = info;
            this.bitField0_ |= 1;
        } else {
            throw null;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke order, Object arg1, Object arg2) {
        Object[] infos;
        switch (order) {
            case NEW_MUTABLE_INSTANCE: {
                return new RoomMetadataUpdate();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                infos = new Object[]{"bitField0_", "identity_", "updateInfo_", PartyRoom$PTRoomMetadataUpdateInfo.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u001b", infos);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RoomMetadataUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized(RoomMetadataUpdate.class) {
                        Parser<RoomMetadataUpdate> roomMetadataUpdateParser;
                        if ((roomMetadataUpdateParser = PARSER) == null) {
                            roomMetadataUpdateParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = roomMetadataUpdateParser;
                        }

                        return roomMetadataUpdateParser;
                    }
                }

                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new RoomMetadataUpdate();
        GeneratedMessageLite.registerDefaultInstance(RoomMetadataUpdate.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoomMetadataUpdate, RoomMetadataUpdate.Builder> implements MessageLiteOrBuilder {
        public RoomMetadataUpdate.Builder setIdentity(RoomUserRequest info) {
            this.copyOnWrite();
            RoomMetadataUpdate.setIdentity(this.instance, info);
            return this;
        }

        public RoomMetadataUpdate.Builder addAllUpdateInfo(Iterable<? extends PartyRoom$PTRoomMetadataUpdateInfo> values) {
            this.copyOnWrite();
            RoomMetadataUpdate.addAllUpdateInfo(this.instance, values);
            return this;
        }

        private Builder() {
            super(RoomMetadataUpdate.getDefaultInstance());
        }
    }
}
