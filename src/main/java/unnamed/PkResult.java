package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class PkResult extends GeneratedMessageLite<PkResult, PkResult.PkResultBuilder> implements MessageLiteOrBuilder {
    public static final int CLOSER_FIELD_NUMBER = 6;
    public static final int CONTENT_FIELD_NUMBER = 4;
    private static volatile Parser<PkResult> PARSER = null;
    public static final int PK_ID_FIELD_NUMBER = 3;
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int TEAM_PK_INFO_FIELD_NUMBER = 2;
    private int bitField0_;
    private RoomMemberInfo closer_;
    private long pkId_;
    private TopSendersInfo teamPkInfo_;
    private Internal.ProtobufList<RankItem> result_ = emptyProtobufList();
    private String content_ = "";
    private static final PkResult DEFAULT_INSTANCE = new PkResult();

    // Registers the default instance with the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(PkResult.class, DEFAULT_INSTANCE);
    }

    private PkResult() {
    }

    public RoomMemberInfo getCloser() {
        RoomMemberInfo tempValue = this.closer_;
        return tempValue == null ? RoomMemberInfo.getDefaultInstance() : tempValue;
    }

    public String getContent() {
        return this.content_;
    }

    public long getPkId() {
        return this.pkId_;
    }

    public List<RankItem> getResultList() {
        return this.result_;
    }

    public TopSendersInfo getTeamPkInfo() {
        TopSendersInfo topSendersInfo = this.teamPkInfo_;
        return topSendersInfo == null ? TopSendersInfo.getDefaultInstance() : topSendersInfo;
    }

    public boolean hasTeamPkInfo() {
        return (this.bitField0_ & 1) != 0;
    }

    public static final class PkResultBuilder extends GeneratedMessageLite.Builder<PkResult, PkResultBuilder> implements MessageLiteOrBuilder {
        private PkResultBuilder() {
            super(PkResult.getDefaultInstanceForBuilder());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PkResult();
            case NEW_BUILDER:
                return new PkResultBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "result_", RankItem.class, "teamPkInfo_", "pkId_", "content_", "closer_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0006\u0005\u0000\u0001\u0000\u0001\u001b\u0002\u1009\u0000\u0003\u0002\u0004\u0208\u0006\u1009\u0001", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PkResult> parser = PARSER;
                if (parser == null) {
                    synchronized (PkResult.class) {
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

    static PkResult getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static PkResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
