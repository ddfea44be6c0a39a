package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class RoomEnterResponse extends GeneratedMessageLite<RoomEnterResponse, RoomEnterResponse.Builder> implements MessageLiteOrBuilder {
    public static final int DATA_MODULES_FIELD_NUMBER = 2;
    public static final int IS_APPLY_FIELD_NUMBER = 12;
    public static final int MEMBER_LEVEL_FIELD_NUMBER = 13;
    public static final int MEMBER_TYPE_FIELD_NUMBER = 11;
    private static final RoomEnterResponse DEFAULT_INSTANCE;
    private static volatile Parser<RoomEnterResponse> PARSER = null;
    public static final int PASSWORD_FIELD_NUMBER = 8;
    public static final int RELATION_OF_ROOM_FIELD_NUMBER = 5;
    public static final int ROOM_LEVEL_FIELD_NUMBER = 6;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 9;
    public static final int TOTAL_CONTRIBUTION_FIELD_NUMBER = 10;
    public static final int VIEWER_NUM_FIELD_NUMBER = 4;
    private int bitField0_;
    private Internal.ProtobufList<DataModule> dataModules_ = GeneratedMessageLite.emptyProtobufList();
    private boolean isApply_;
    private int memberLevel_;
    private int memberType_;
    private String password_ = "";
    private int relationOfRoom_;
    private int roomLevel_;
    private PromptInfo rspHead_;
    private long timestamp_;
    private String token_ = "";
    private String totalContribution_ = "";
    private int viewerNum_;

    private RoomEnterResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoomEnterResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RoomEnterResponse.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RoomEnterResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0000\u0001\u0001\r\f\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u001b\u0003\u0002\u0004\u0004\u0005\u0004\u0006\u0004\b\u0208\t\u0208\n\u0208\u000b\u0004\f\u0007\r\u0004", new Object[]{"bitField0_", "rspHead_", "dataModules_", DataModule.class, "timestamp_", "viewerNum_", "relationOfRoom_", "roomLevel_", "password_", "token_", "totalContribution_", "memberType_", "isApply_", "memberLevel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RoomEnterResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomEnterResponse.class) {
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
        RoomEnterResponse roomEnterResponse = new RoomEnterResponse();
        DEFAULT_INSTANCE = roomEnterResponse;
        GeneratedMessageLite.registerDefaultInstance(RoomEnterResponse.class, roomEnterResponse);
    }

    static RoomEnterResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RoomEnterResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public List<DataModule> getDataModulesList() {
        return this.dataModules_;
    }

    public boolean getIsApply() {
        return this.isApply_;
    }

    public int getMemberLevel() {
        return this.memberLevel_;
    }

    public int getMemberType() {
        return this.memberType_;
    }

    public String getPassword() {
        return this.password_;
    }

    public int getRelationOfRoom() {
        return this.relationOfRoom_;
    }

    public int getRoomLevel() {
        return this.roomLevel_;
    }

    public PromptInfo getRspHead() {
        PromptInfo promptInfo = this.rspHead_;
        return promptInfo == null ? PromptInfo.getDefaultInstance() : promptInfo;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public String getToken() {
        return this.token_;
    }

    public String getTotalContribution() {
        return this.totalContribution_;
    }

    public int getViewerNum() {
        return this.viewerNum_;
    }

    public boolean hasRspHead() {
        return (this.bitField0_ & 1) != 0;
    }
}
